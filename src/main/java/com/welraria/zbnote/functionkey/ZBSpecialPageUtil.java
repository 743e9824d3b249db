/*
 * Processes pen points that fall on special pages by finding the function button laid out under
 * each point and launching it. Points wait in unDealPointList. The thread from beginTask handles
 * the head point every 200 ms: it loads that page's button list into specialPageMap from the
 * server when the network is up, or from a private-file cache, hit-tests the point, and hands the
 * first matching button to play. endTask interrupts the thread. play either posts a
 * VideoUpdateEvent to an open video screen or starts VideoPlayActivity with the button.
 */
package com.welraria.zbnote.functionkey;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.tstudy.blepenlib.data.CoordinateInfo;
import com.welraria.zbnote.bean.VideoResultBean;
import com.welraria.zbnote.common.ZBFormUtil;
import com.welraria.zbnote.common.ZBPrivateFileUtil;
import com.welraria.zbnote.event.VideoUpdateEvent;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.mvp.ui.activity.VideoPlayActivity;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.NetUtils;
import com.welraria.zbnote.utls.SharedPerferenceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;

public class ZBSpecialPageUtil {
    static Thread dealThread;
    /**
     * Start and end addresses of the special page range, as passed to ZBFormUtil.GetPageNum.
     */
    static String startPage ="1713.562.21.61";
    static String endPage ="1713.571.7.56";
    /**
     * Computed once when the class loads from the two bounds. IsSpecialPage then reuses it as the
     * middle argument.
     */
    static int totalNum = ZBFormUtil.GetPageNum(startPage,10000000L,endPage);
    /**
     * Cache from page address to button list. The worker fetches a page only while it has no entry
     * here, and nothing shown removes entries.
     */
    static  Map<String, List<ZBFunctionButton> > specialPageMap =  new HashMap<String, List<ZBFunctionButton>>();
    //未处理的点 列表
    public  static  List<CoordinateInfo>  unDealPointList =  Collections.synchronizedList(new ArrayList<CoordinateInfo>());
    /**
     * Set while the worker handles a point. The finally block resets it, so an exception cannot
     * leave it true.
     */
    private static boolean isDealing =false;
    /**
     * Fetched once at class load, so App.getInstance() must already be usable when this class is
     * first touched.
     */
    static AppManager appManager =  ArmsUtils.obtainAppComponentFromContext(App.getInstance()).appManager();


    /**
     * True when ZBFormUtil.GetPageNum does not return -1 for the address against startPage and
     * totalNum.
     */
    public static boolean  IsSpecialPage(String pageAdress){
        return ZBFormUtil.GetPageNum(startPage,totalNum,pageAdress)!=-1;
    }

    public static void beginTask(){
        // Each call replaces dealThread with a new thread, so endTask can stop only the most
        // recently started one.
        dealThread= new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()){
                    try {
                        // An interrupt during the sleep ends the thread. An interrupt at any other
                        // time is seen by the loop condition.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                    //当前有一个执行中的才不能继续执行
                    if(isDealing == false)
                    {
                        try
                        {
                            // With an empty queue the pass does nothing and the loop sleeps again.
                            if(unDealPointList!=null&& unDealPointList.size()>0)
                            {
                                isDealing = true;
                                // Only one point is handled per 200 ms pass, so a queue of 50
                                // points takes at least 10 seconds to drain.
                                String address = unDealPointList.get(0).pageAddress;
                                Log.e("执行彩页",  "执行彩页"+address+"       "+unDealPointList.size());


                                // The network fetch comes first. The file cache is read only if
                                // the address is still missing, which covers no network, a failed
                                // request and an empty reply.
                                if(!specialPageMap.containsKey(address)){
                                    if(NetUtils.isNetWork(App.getInstance())){
                                        getOnlinePageDesign(address);
                                    }
                                    if(!specialPageMap.containsKey(address)){
                                        getLocalPageDesign(address);
                                    }
                                }
                                // A page with no design online or cached skips hit-testing, but
                                // its point is still removed below.
                                if(specialPageMap.containsKey(address)){
                                    //针对那个点读过的点，执行下他的点读事件
                                    CoordinateInfo currentInfo = unDealPointList.get(0);
                                    Log.e("CoordinateInfo", "CoordinateInfo："+new Gson().toJson(currentInfo));
                                    // Keeps buttons whose rectangle, edges included, contains the
                                    // point. For example, a button at x=10 with w=20 matches
                                    // coordX from 10 through 30.
                                    List<ZBFunctionButton> currentNodeList = specialPageMap.get(address).stream().filter(z->z.getX()<=currentInfo.coordX&&z.getY()<=currentInfo.coordY
                                            &&z.getX()+z.getW()>=currentInfo.coordX&&z.getY()+z.getH()>=currentInfo.coordY).collect(Collectors.toList());


                                    // Offline points are dequeued without playing anything. When
                                    // buttons overlap, only the first in list order plays.
                                    if(currentNodeList!=null&&currentNodeList.size()>0&&!currentInfo.isOFFLine){
                                       play(currentNodeList.get(0));
                                    }
                                }

                                // The size check keeps remove from failing on an empty list.
                                if(unDealPointList.size()>0){
                                    unDealPointList.remove(0);
                                }


                                isDealing =false;


                            }
                        } catch (Exception e)   {
                            e.printStackTrace();
                            isDealing =false;
                        }finally {
                            isDealing =false;
                        }
                    }
                }
            }
        });
        dealThread.start();

    }

    public static void endTask(){

        if(dealThread!=null){
            // Interrupts the worker; its loop exits when it sees the interrupt.
            dealThread.interrupt();
        }
        // Clearing the reference lets a later beginTask start a fresh thread.
        dealThread = null;

    }

    /**
     * Fetches one page's button layout from the server, sending the stored token as a bearer
     * header. On a 200 reply with a non-empty list, it stamps each button with the page address,
     * caches the list in specialPageMap, and saves it as JSON under pageAddress + "_function" for
     * getLocalPageDesign. Every failure is caught and printed, and the map is left unchanged.
     */
    public static void getOnlinePageDesign(String pageAddress){
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL("https://notes-service.example/note/mobile/findColorPageDesign?pageAddress="+pageAddress);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            //60秒请求超时
            conn.setConnectTimeout(60000);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Authorization", "Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""));
            // getInputStream runs before the status check. HttpURLConnection throws IOException
            // there for 4xx and 5xx replies, so the else branch is reached only for other non-200
            // codes.
            int code = conn.getResponseCode();
            inputStream = conn.getInputStream();
            if (code == 200) {
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream, "utf-8"));
                StringBuffer sbf = new StringBuffer();
                String temp = null;
                //用来获取从服务器返回的json数据
                while ((temp = reader.readLine()) != null) {
                    sbf.append(temp);

                }
                inputStream.close();
                String result = sbf.toString();
                Log.e("cai", "彩页结果" + result);
                Gson gson = new Gson();

                VideoResultBean modeResult = gson.fromJson(result, VideoResultBean.class);
                if(modeResult!=null&&modeResult.getData()!=null&&modeResult.getData().size()>0){

                    // Stamping the address means each button carries its page when it is later
                    // passed to play.
                    for (ZBFunctionButton button:modeResult.getData()
                         ) {
                        button.setPageAddress(pageAddress);
                    }
                    specialPageMap.put(pageAddress,modeResult.getData());
                    // The saved JSON includes the stamped addresses, so buttons loaded from the
                    // file keep them.
                    ZBPrivateFileUtil.save(App.getInstance(),pageAddress+"_function",gson.toJson(modeResult.getData()));
                }


            } else {
                // Thrown only to reach the catch below, which prints it.
                throw new Exception(conn.getResponseMessage());

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again after the close above is harmless, and it also covers paths that exit
            // early.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Loads a page's button list from the private file written by getOnlinePageDesign. A missing
     * or empty file, or an empty parsed list, leaves the map unchanged. Malformed JSON makes Gson
     * throw to the caller.
     */
    public static void getLocalPageDesign(String pageAddress){
        // TypeToken keeps the generic element type so that Gson builds ZBFunctionButton objects
        // rather than maps.
        Type typeList = new TypeToken<List<ZBFunctionButton>>() {}.getType();
        Gson gson = new Gson();
        String sSharedPreference = ZBPrivateFileUtil.read(App.getInstance(),pageAddress+"_function");
        if(!TextUtils.isEmpty(sSharedPreference)){
            List<ZBFunctionButton> loadButtonList = gson.fromJson(sSharedPreference, typeList);
            if(loadButtonList!=null&&loadButtonList.size()>0){
                specialPageMap.put(pageAddress,loadButtonList);
            }
        }
    }

    /**
     * Called from the worker thread, so the toast is posted with runOnUiThread. While an audio
     * recording task exists, play shows that toast and returns without launching anything. Any
     * other exception is printed and swallowed.
     */
    public static void play(ZBFunctionButton button){
        try {
            if (BluePenManager.getInstance().currentAudioTask!=null) {
                // With no current activity, the toast is skipped but the call still returns
                // without playing.
                if(appManager.getCurrentActivity() != null){
                    appManager.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(App.getInstance(), "当前正在录音，请稍后操作", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                return;
            }
           //如果当前停留在播放视频的页面
           if(appManager.getCurrentActivity() != null && appManager.getCurrentActivity().getLocalClassName().contains("VideoPlayActivity")){
               EventBus.getDefault().post(new VideoUpdateEvent(button));
           }else{
               Bundle bundle = new Bundle();
               // The receiving activity must read the button back under the key
               // "currentFunctionButton".
               bundle.putSerializable("currentFunctionButton", button);
               Intent intent = new Intent(App.getInstance(), VideoPlayActivity.class);
               intent.putExtras(bundle);
               appManager.startActivity(intent);
               Log.e("11", "startActivity:"+new Gson().toJson(button));
           }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
