/*
 * Stand-in for the TStudy Bluetooth pen SDK (com.tstudy.blepenlib.BlePenStreamManager; a device
 * SDK that no registry serves). There is no pen here, so this plays one from two settings:
 *
 *   -Dpen.scan=NAME[,NAME...]   the pens a scan finds (names as the pens advertise them, e.g. the
 *                               TD serials the app stores). Each gets a made-up Bluetooth address
 *                               derived from its name, the same on every run. Connecting succeeds
 *                               for a pen named here and fails for any other.
 *   -Dpen.replay=FILE           what the pen writes: after every successful connect the file is
 *                               read again and its records are sent, in file order, through the
 *                               BlePenStreamCallback given to connect(). Unset or missing file:
 *                               the pen sends nothing.
 *
 * Replay file: UTF-8 text, one record a line, fields separated by blanks; '#' starts a comment
 * (to the end of the line); blank lines are skipped; keywords are case-insensitive.
 *
 *   PAGEADDRESS X Y FORCE STATE [OFFLINE]    one pen point -> onCoordDraw(CoordinateInfo)
 *       PAGEADDRESS  dot-paper page address, e.g. 1536.671.55.2
 *       X Y          integer position in pen units;  FORCE  integer pressure
 *       STATE        DOWN (-26), MOVE (-114), UP (-25) or OTHER (-24); DOWN starts a new stroke
 *                    (strokeNum counts the DOWNs of the file, from 1)
 *       OFFLINE      the point comes from the pen's memory (isOFFLine = true). Consecutive
 *                    OFFLINE points form one batch: offLineDataAllSize = 8 x points in the batch,
 *                    offLineDateCurrentSize = 8 x this point's place in it (8 for the first, the
 *                    whole size for the last). Live points carry 0 and 0.
 *       timeLong is the time the point is delivered (System.currentTimeMillis()).
 *   BATTERY PERCENT [MEMORY]                 -> onRemainBatteryAndMemory(PERCENT, MEMORY (0 if
 *                                               left out), 8 x OFFLINE points after this line)
 *   WARN CODE                                -> onWarnActiveReport(CODE)   (5 = low battery)
 *   SESSION ID TAG [PENSERIAL]               -> onNewSession(ID, TAG, PENSERIAL, or the pen's
 *                                               name if left out)
 *
 * A line that fits none of these is logged and skipped. Example:
 *
 *   BATTERY 80
 *   # a short stroke on page 1536.671.55.2
 *   1536.671.55.2 1200 3400 90 DOWN
 *   1536.671.55.2 1210 3405 95 MOVE
 *   1536.671.55.2 1220 3410 92 UP
 *
 * Threads: every callback (scan, connection, stream, power-off timeout) runs on the main thread,
 * posted to the main Looper in order, as the real SDK delivers them (the app shows toasts and
 * draws straight from these callbacks). Nothing is delivered during the call that starts it:
 * connect(), scan() and the rest return first. The replay file is read on the main thread when
 * the connection succeeds; each record is then one posted message, and records still queued
 * when the pen is disconnected are dropped.
 *
 * Licence: init() refuses when no licence bytes are given, and connect() fails until init() has
 * succeeded. The app ships no licence (utls.MyLicense), so here a pen never connects.
 *
 * One pen is connected at a time: connect() ends a pen still connected first (reported through
 * that connection's onDisConnected).
 */
package com.tstudy.blepenlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tstudy.blepenlib.callback.BleGattCallback;
import com.tstudy.blepenlib.callback.BlePenOffTimeoutCallback;
import com.tstudy.blepenlib.callback.BlePenStreamCallback;
import com.tstudy.blepenlib.callback.BleScanCallback;
import com.tstudy.blepenlib.data.BleDevice;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.tstudy.blepenlib.exception.BleException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class BlePenStreamManager {

    private static final String TAG = "BlePenStreamManager";

    private static final int STATE_DOWN = -26;
    private static final int STATE_MOVE = -114;
    private static final int STATE_UP = -25;
    private static final int STATE_OTHER = -24;

    /** Bytes one offline point takes in the pen's memory. */
    private static final int OFFLINE_POINT_BYTES = 8;

    private static final int CODE_NOT_INITIALISED = 1;
    private static final int CODE_NOT_IN_RANGE = 2;
    private static final int CODE_CANCELLED = 3;

    private static volatile BlePenStreamManager instance;

    public static BlePenStreamManager getInstance() {
        if (instance == null) {
            synchronized (BlePenStreamManager.class) {
                if (instance == null) {
                    instance = new BlePenStreamManager();
                }
            }
        }
        return instance;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;

    /** The licence bytes handed to init(), kept as given. */
    private byte[] license;

    /** The scan running now, or null. */
    private Scan currentScan;

    /** The pen being connected or connected now, or null. */
    private Connection current;

    /** Minutes of idleness after which the connected pen switches itself off, as last set. */
    private int powerOffMinutes;

    private BlePenStreamManager() {
    }

    /**
     * Takes the application context and the licence bytes. Succeeds when both are given (the
     * bytes are not checked here; the stand-in pen has no key to check them against).
     */
    public synchronized boolean init(Context context, byte[] license) {
        if (context == null || license == null || license.length == 0) {
            return false;
        }
        this.context = context;
        this.license = license.clone();
        return true;
    }

    // ---- scan ----

    private static final class Scan {
        final BleScanCallback callback;
        final List<BleDevice> found = new ArrayList<>();

        Scan(BleScanCallback callback) {
            this.callback = callback;
        }
    }

    /**
     * Reports the pens named by {@code pen.scan}, then finishes. If a scan is still running,
     * only onScanStarted(false) is reported.
     */
    public synchronized void scan(final BleScanCallback callback) {
        if (currentScan != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onScanStarted(false);
                }
            });
            return;
        }
        final Scan scan = new Scan(callback);
        currentScan = scan;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onScanStarted(true);
            }
        });
        for (String name : penNames()) {
            final BleDevice device = new BleDevice(name, macOf(name));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (BlePenStreamManager.this) {
                        if (currentScan != scan) {
                            return;
                        }
                        scan.found.add(device);
                    }
                    callback.onLeScan(device);
                    callback.onScanning(device);
                }
            });
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (BlePenStreamManager.this) {
                    if (currentScan != scan) {
                        return;
                    }
                    currentScan = null;
                }
                callback.onScanFinished(new ArrayList<>(scan.found));
            }
        });
    }

    /**
     * Stops the running scan: no more pens are reported, and onScanFinished gets those found so
     * far. Does nothing when no scan runs.
     */
    public synchronized void cancelScan() {
        final Scan scan = currentScan;
        if (scan == null) {
            return;
        }
        currentScan = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                scan.callback.onScanFinished(new ArrayList<>(scan.found));
            }
        });
    }

    /**
     * The names in {@code pen.scan}, trimmed, without blanks or repeats, in their order.
     */
    private static Set<String> penNames() {
        Set<String> names = new LinkedHashSet<>();
        for (String name : System.getProperty("pen.scan", "").split(",")) {
            if (!name.trim().isEmpty()) {
                names.add(name.trim());
            }
        }
        return names;
    }

    /**
     * A Bluetooth address made from the name: the first 6 bytes of its MD5, marked as a locally
     * administered unicast address.
     */
    private static String macOf(String name) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(name.getBytes(Charset.forName("UTF-8")));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        hash[0] = (byte) ((hash[0] & 0xFC) | 0x02);
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            if (i > 0) {
                mac.append(':');
            }
            mac.append(String.format(Locale.ROOT, "%02X", hash[i] & 0xFF));
        }
        return mac.toString();
    }

    // ---- connection ----

    private static final class Connection {
        final BleDevice device;
        final BleGattCallback gattCallback;
        final BlePenStreamCallback streamCallback;
        boolean connected;

        Connection(BleDevice device, BleGattCallback gattCallback, BlePenStreamCallback streamCallback) {
            this.device = device;
            this.gattCallback = gattCallback;
            this.streamCallback = streamCallback;
        }
    }

    /**
     * Connects to the pen: onStartConnect, then onConnectSuccess when init() succeeded and the
     * pen is named by {@code pen.scan} (else onConnectFail), then the replay file's records.
     */
    public synchronized void connect(final BleDevice device, BleGattCallback gattCallback,
                                     BlePenStreamCallback streamCallback) {
        if (current != null) {
            end(current);
        }
        final Connection connection = new Connection(device, gattCallback, streamCallback);
        current = connection;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                connection.gattCallback.onStartConnect();
            }
        });
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BleException failure = null;
                synchronized (BlePenStreamManager.this) {
                    if (current != connection) {
                        return;
                    }
                    if (license == null) {
                        failure = new BleException(CODE_NOT_INITIALISED, "init() has not succeeded");
                    } else if (!penNames().contains(device.getName())) {
                        failure = new BleException(CODE_NOT_IN_RANGE, "pen " + device.getName() + " not found");
                    }
                    if (failure != null) {
                        current = null;
                    } else {
                        connection.connected = true;
                    }
                }
                if (failure != null) {
                    connection.gattCallback.onConnectFail(device, failure);
                    return;
                }
                connection.gattCallback.onConnectSuccess(device);
                replay(connection);
            }
        });
    }

    /**
     * Ends the connection to this pen: a connected pen reports onDisConnected(true, pen), one
     * still connecting reports onConnectFail. Does nothing for a pen that is not connected.
     */
    public synchronized void disconnect(BleDevice device) {
        if (current != null && device != null && current.device.getMac().equals(device.getMac())) {
            end(current);
        }
    }

    private void end(final Connection connection) {
        current = null;
        final boolean wasConnected = connection.connected;
        connection.connected = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wasConnected) {
                    connection.gattCallback.onDisConnected(true, connection.device);
                } else {
                    connection.gattCallback.onConnectFail(connection.device,
                            new BleException(CODE_CANCELLED, "disconnected while connecting"));
                }
            }
        });
    }

    public synchronized boolean isConnected(BleDevice device) {
        return device != null && current != null && current.connected
                && current.device.getMac().equals(device.getMac());
    }

    /**
     * The stand-in pen always sends its points as they are written; there is no other mode to
     * switch from, so this changes nothing.
     */
    public void setRealtimeMode() {
    }

    /**
     * Sets the minutes of idleness after which the pen switches itself off: answered with status
     * 0 when a pen is connected (the value is kept), 1 when none is.
     */
    public synchronized void setPowerOffTimeout(int minutes, final BlePenOffTimeoutCallback callback) {
        final boolean set = current != null && current.connected;
        if (set) {
            powerOffMinutes = minutes;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPenOffTimeout(set ? 0 : 1);
            }
        });
    }

    // ---- replay ----

    /**
     * One parsed line of the replay file.
     */
    private static final class Record {
        String kind;            // "POINT", "BATTERY", "WARN" or "SESSION"
        String text;            // page address (POINT), session id (SESSION)
        String text2;           // session tag (SESSION)
        String text3;           // pen serial (SESSION), may be null
        int a;                  // x (POINT), percent (BATTERY), code (WARN)
        int b;                  // y (POINT), memory (BATTERY)
        int force;
        int state;
        boolean offline;
        int strokeNum;
        int offlineAll;
        int offlineCurrent;
        int offlineBytesLeft;   // BATTERY: bytes of offline points after this record
    }

    /**
     * Reads {@code pen.replay} and posts each record to the connection's stream callback.
     */
    private void replay(final Connection connection) {
        String path = System.getProperty("pen.replay");
        if (path == null || path.isEmpty() || !new File(path).isFile()) {
            return;
        }
        List<Record> records;
        try {
            records = parse(new File(path));
        } catch (IOException e) {
            Log.e(TAG, "pen.replay " + path + " could not be read", e);
            return;
        }
        for (final Record record : records) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (BlePenStreamManager.this) {
                        if (current != connection || !connection.connected) {
                            return;
                        }
                    }
                    deliver(record, connection);
                }
            });
        }
    }

    private static void deliver(Record record, Connection connection) {
        BlePenStreamCallback callback = connection.streamCallback;
        switch (record.kind) {
            case "POINT":
                callback.onCoordDraw(new CoordinateInfo(record.state, record.text, record.a, record.b,
                        record.force, record.strokeNum, System.currentTimeMillis(), record.offline,
                        record.offlineAll, record.offlineCurrent));
                break;
            case "BATTERY":
                callback.onRemainBatteryAndMemory(record.a, record.b, record.offlineBytesLeft);
                break;
            case "WARN":
                callback.onWarnActiveReport(record.a);
                break;
            case "SESSION":
                callback.onNewSession(record.text, record.text2,
                        record.text3 != null ? record.text3 : connection.device.getName());
                break;
        }
    }

    private static List<Record> parse(File file) throws IOException {
        List<Record> records = new ArrayList<>();
        int strokeNum = 0;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), Charset.forName("UTF-8")))) {
            String line;
            int lineNo = 0;
            while ((line = reader.readLine()) != null) {
                lineNo++;
                int hash = line.indexOf('#');
                String content = (hash >= 0 ? line.substring(0, hash) : line).trim();
                if (content.isEmpty()) {
                    continue;
                }
                String[] f = content.split("\\s+");
                Record r = new Record();
                try {
                    String keyword = f[0].toUpperCase(Locale.ROOT);
                    if (keyword.equals("BATTERY") && (f.length == 2 || f.length == 3)) {
                        r.kind = "BATTERY";
                        r.a = Integer.parseInt(f[1]);
                        r.b = f.length == 3 ? Integer.parseInt(f[2]) : 0;
                    } else if (keyword.equals("WARN") && f.length == 2) {
                        r.kind = "WARN";
                        r.a = Integer.parseInt(f[1]);
                    } else if (keyword.equals("SESSION") && (f.length == 3 || f.length == 4)) {
                        r.kind = "SESSION";
                        r.text = f[1];
                        r.text2 = f[2];
                        r.text3 = f.length == 4 ? f[3] : null;
                    } else if (f.length == 5 || (f.length == 6 && f[5].equalsIgnoreCase("OFFLINE"))) {
                        r.kind = "POINT";
                        r.text = f[0];
                        r.a = Integer.parseInt(f[1]);
                        r.b = Integer.parseInt(f[2]);
                        r.force = Integer.parseInt(f[3]);
                        r.state = stateOf(f[4]);
                        r.offline = f.length == 6;
                        if (r.state == STATE_DOWN) {
                            strokeNum++;
                        }
                        r.strokeNum = strokeNum;
                    } else {
                        throw new IllegalArgumentException("unknown record");
                    }
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "pen.replay line " + lineNo + " skipped (" + e.getMessage() + "): " + line);
                    continue;
                }
                records.add(r);
            }
        }
        // Offline batches (runs of consecutive OFFLINE points) and the offline bytes still held.
        int i = 0;
        while (i < records.size()) {
            if (!isOfflinePoint(records.get(i))) {
                i++;
                continue;
            }
            int end = i;
            while (end < records.size() && isOfflinePoint(records.get(end))) {
                end++;
            }
            for (int k = i; k < end; k++) {
                records.get(k).offlineAll = (end - i) * OFFLINE_POINT_BYTES;
                records.get(k).offlineCurrent = (k - i + 1) * OFFLINE_POINT_BYTES;
            }
            i = end;
        }
        int offlineAfter = 0;
        for (int k = records.size() - 1; k >= 0; k--) {
            Record r = records.get(k);
            if (isOfflinePoint(r)) {
                offlineAfter++;
            } else if (r.kind.equals("BATTERY")) {
                r.offlineBytesLeft = offlineAfter * OFFLINE_POINT_BYTES;
            }
        }
        return records;
    }

    private static boolean isOfflinePoint(Record r) {
        return r.kind.equals("POINT") && r.offline;
    }

    private static int stateOf(String word) {
        switch (word.toUpperCase(Locale.ROOT)) {
            case "DOWN":
                return STATE_DOWN;
            case "MOVE":
                return STATE_MOVE;
            case "UP":
                return STATE_UP;
            case "OTHER":
                return STATE_OTHER;
            default:
                throw new IllegalArgumentException("unknown state " + word);
        }
    }
}
