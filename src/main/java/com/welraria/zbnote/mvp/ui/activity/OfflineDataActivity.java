/*
 * Uploads pen strokes that were recorded offline and shows progress as a running log. A worker
 * thread waits for BluePenManager to stop receiving offline data. It then groups the offline
 * strokes by page address, and groups those addresses by the form of the notebook whose pages
 * contain them; strokes on addresses no notebook lists are only counted. For each form it uses the
 * only notebook with that form, or otherwise asks the user in a dialog, and then posts each page's
 * strokes to the server in its own request. If nothing failed it reopens PaintActivity on the last
 * synced page and closes; back is refused until the work ends.
 */
package com.welraria.zbnote.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.welraria.zbnote.R;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.bean.PageStrokeListBean;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.LoginInfoUtil;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.ZBRichStroke;
import com.welraria.zbnote.widget.DialogCheckBook;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * 离线数据处理页面
 */
public class OfflineDataActivity extends AppCompatActivity
{

    /**
     * Log view; a long press copies its whole text.
     */
    @BindView(R.id.add_content)
    TextView addContent;

    /**
     * Full log text; appendContent appends to it on the UI thread and redraws the view from it.
     */
    StringBuilder dataContent = new StringBuilder();
    AppManager appManager;
    /**
     * True until doOfflineDataAnalysis finishes; while true, onBackPressed refuses to leave.
     */
    boolean isDealing = true;
    /**
     * Starts true and is set false by any failed upload, missing page or caught exception; only
     * while it stays true does the screen switch to PaintActivity and close itself.
     */
    boolean isSucess = true;
    /**
     * Notebook and page address of the last page processed, used to open PaintActivity after a
     * fully successful run.
     */
    PageCoverBean.RecordsBean lastRecord = null;
    String lastPageAddress = "";
    /**
     * Offline strokes grouped by page address, filled at the start of the analysis.
     */
    Map<String, List<ZBRichStroke>> pageStrokes = new HashMap<>();

    private DialogCheckBook dialogCheckBook;
    /**
     * Worker that runs the whole analysis and upload, since it sleeps, waits on the user and makes
     * blocking network calls.
     */
    Thread analysisThread;

    public OfflineDataActivity()
    {
        super();
        // The app-wide AppManager comes from the application's component; it is later used to
        // close activities and start PaintActivity or the login screen.
        appManager = ArmsUtils.obtainAppComponentFromContext(App.getInstance()).appManager();
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_data);

        ButterKnife.bind(this);

        // While the pen is still delivering offline data, the worker polls the flag every 100 ms,
        // clearing the log text on each pass, and only starts the analysis once the flag turns
        // false.
        if(BluePenManager.getInstance().isOfflineDataWorking)
        {
            analysisThread = new Thread(() ->
            {
                while (BluePenManager.getInstance().isOfflineDataWorking)
                {
                    dataContent = new StringBuilder();
                    try {Thread.sleep(100);} catch (Exception e) {e.printStackTrace();}
                }

                doOfflineDataAnalysis();
            });

            analysisThread.start();
        }
        else
        {
            analysisThread = new Thread(() -> doOfflineDataAnalysis());
            analysisThread.start();
        }


        addContent.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick (View v)
            {
                // Copies the current log to the clipboard; returning false leaves the long press
                // unconsumed.
                ClipboardManager cmb = (ClipboardManager) FlowManager.getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(addContent.getText());
                Toast.makeText(OfflineDataActivity.this, "已复制", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
    }

    private void doOfflineDataAnalysis()
    {

        //将离线数据按照所属页分组
        for (ZBRichStroke stroke : BluePenManager.getInstance().offlineStrokes)
        {
            // Example: strokes s1 and s2 on address A and s3 on B give {A: [s1, s2], B: [s3]}.
            if(!pageStrokes.containsKey(stroke.getPageAddress()))
            {
                pageStrokes.put(stroke.getPageAddress(), new ArrayList<ZBRichStroke>());
            }
            pageStrokes.get(stroke.getPageAddress()).add(stroke);
        }

        // Strokes whose address belongs to no notebook in bookList; they are reported at the end
        // but never uploaded.
        int noFoundStrokeCount = 0;

        //将离线数据按所属的智能本分组（表单ID来区分）
        Map<String, List<String>> needDoMap = new HashMap<>();  //表单，页码地址
        //遍历所有的页码
        for(String item:pageStrokes.keySet())
        {
            Log.e("bookList", "bookList:"+BluePenManager.getInstance().bookList.size());
            // Notebooks whose page list contains this address; only the form id of the first match
            // is used, so each address lands under exactly one form.
            List<PageCoverBean.RecordsBean> recordList = BluePenManager.getInstance().bookList.stream().filter(x->x.getPages() != null &&
                    x.getPages().stream().filter(y->y.getPageAddress().equals(item)).collect(Collectors.toList()).size() > 0).collect(Collectors.toList());
            if(recordList.size()>0)
            {
                // Form ids are stored as decimal strings. Continuing the example, if A is a page
                // of a notebook with form id 7 and B of none, needDoMap becomes {"7": [A]} and
                // noFoundStrokeCount becomes 1.
                if(!needDoMap.containsKey(""+recordList.get(0).getFormSfid()))
                {
                    Log.e("getFormSfid", "getFormSfid"+recordList.get(0).getFormSfid());
                    needDoMap.put(""+recordList.get(0).getFormSfid(), new ArrayList<>());
                }
                needDoMap.get(""+recordList.get(0).getFormSfid()).add(item);
            }
            else
            {
                noFoundStrokeCount += pageStrokes.get(item).size();
            }
        }

        //将离线数据同步到服务器上
        Log.e("needDoMap.keySet()", "needDoMap.keySet():"+needDoMap.keySet().size());
        for(String item:needDoMap.keySet())
        {
            // All notebooks built on this form; the key is parsed back from the string written
            // above.
            List<PageCoverBean.RecordsBean> recordList = BluePenManager.getInstance().bookList.stream().filter(x->x.getFormSfid()==Long.parseLong(item)).collect(Collectors.toList());
            // One-element array so the dialog callback on the UI thread can hand the choice back;
            // the array is also the lock isUnset reads under.
            final PageCoverBean.RecordsBean[] selectedRecord = {null};
            if(recordList.size() == 1)  //如果找到了一本符合条件的本子
            {
                selectedRecord[0] = recordList.get(0);
            }
            else    //如果找到多个本子，那么需要由用户确定
            {
                // Otherwise a dialog on the UI thread lists these notebooks together with the
                // first page address of this form group.
                appendContent("请选择智能本\n");
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run ()
                    {
                        dialogCheckBook = new DialogCheckBook(OfflineDataActivity.this,R.style
                                .dialog_style, recordList,needDoMap.get(item).get(0));
                        dialogCheckBook.show();
                        dialogCheckBook.setClicklistener(new DialogCheckBook.ClickListenerInterface() {
                            @Override
                            public void doConfirm (int position)
                            {
                                // Stores the chosen notebook under the same lock that isUnset
                                // uses, which releases the waiting worker.
                                dialogCheckBook.dismiss();
                                synchronized (selectedRecord)
                                {
                                    selectedRecord[0] = recordList.get(position);
                                }
                            }

                            @Override
                            public void doCancel ()
                            {
                                // Cancelling only shows a toast; selectedRecord stays null, so the
                                // worker keeps waiting for a choice.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run ()
                                    {
                                        Toast.makeText(OfflineDataActivity.this,"请选择智能本",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
                    }
                });

            }

            // Blocks the worker, checking every 200 ms, until a notebook has been chosen.
            while (isUnset(selectedRecord)) //等待直到有所选择
            {
                try
                {
                    Thread.sleep(200);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }

            if(selectedRecord[0] != null)
            {
                lastRecord = selectedRecord[0];

                PageCoverBean.RecordsBean record = selectedRecord[0];
                appendContent("开始同步("+record.getFormName()+"--"+record.getTitle()+")\n");
                // Each page address of this form is uploaded in its own request.
                for (String item1:needDoMap.get(item))
                {
                    lastPageAddress = item1;

                    List<PageStrokeListBean> listDetail = new ArrayList<>();

                    List<ZBRichStroke>allStrokes = pageStrokes.get(item1);

                    //找到对应的页
                    List<PageCoverBean.RecordsBean.PagesBean> pages = selectedRecord[0].getPages().stream().filter(x->x.getPageAddress().equals(item1)).collect(Collectors.toList());
                    PageCoverBean.RecordsBean.PagesBean page = null;
                    if(pages.size() > 0)
                    {
                        page = pages.get(0);
                    }
                    // If the chosen notebook has no page with this address, its strokes are logged
                    // as failed and the page is skipped.
                    if(page == null)
                    {
                        appendContent("失败同步"+allStrokes.size()+"条笔迹,原因：未找到对应页\n");
                        isSucess = false;
                        continue;
                    }

                    // Every stroke is tagged with the notebook sfid and page number before
                    // serialization.
                    for (ZBRichStroke stroke:allStrokes)        //设置page值和指属的智能本SFID
                    {
                        stroke.setRecordSfid(selectedRecord[0].getSfid());
                        // Pages without a match in the chosen notebook were skipped above.
                        stroke.setPage(page.getPage());
                    }

                    PageStrokeListBean itemStroke = new PageStrokeListBean();
                    // The upload body carries the notebook sfid as a number.
                    itemStroke.setRecordSfid(Long.parseLong(selectedRecord[0].getSfid()));
                    itemStroke.setPageAddress(item1);
                    itemStroke.setStrokes(allStrokes);
                    itemStroke.setPage(page.getPage());

                    listDetail.add(itemStroke);

                    //整合所有的页的数据，准用于上传到云端
                    final Map<String, Object> fData = new HashMap<>();
                    fData.put("pageStrokeList",listDetail);

                    HttpURLConnection connection = null;
                    try {
                        URL url = new URL("https://www.pen-sync.example/note/mobile/pageStroke/uploadWritingStrokeBatch");
                        connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("GET");
                        connection.setDoInput(true); //允许输入流，即允许下载
                        connection.setConnectTimeout(60000);
                        connection.setRequestProperty("Connection", "Keep-Alive");
                        // The bearer token is read from shared preferences, with an empty string
                        // as the default.
                        Object token = SharedPerferenceUtil.getData(App.getInstance(),"token", "");
                        connection.setRequestProperty("Authorization", "Bearer "+token);
                        connection.setRequestProperty("Content-Type", "application/json;");
                        connection.setDoOutput(true); //允许输出流，即允许上传
                        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream(),"utf-8");
                        Gson gson = new Gson();
                        String json = gson.toJson(fData);
                        outputStreamWriter.write(json);
                        outputStreamWriter.flush();
                        outputStreamWriter.close(); //关闭输出流
                        // Sends the written body and waits for the status code.
                        int resultCode = connection.getResponseCode();

                        // The response body is only read on success; getInputStream throws on
                        // 4xx/5xx codes.
                        if (resultCode == HttpURLConnection.HTTP_OK) {
                            InputStream inputStream = connection.getInputStream();
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                            StringBuffer sb = new StringBuffer();
                            String line = null;
                            while ((line = bufferedReader.readLine()) != null) {
                                sb.append(line);
                            }

                            inputStream.close();

                            String respData = sb.toString();
                            BaseResponse respObj = gson.fromJson(respData,BaseResponse.class);

                            Log.e("PageDesign", "PageDesign:" + respData);
                            //解析推送回来的数据
                            if (respObj != null && respObj.getCode().equals("0") )
                            {
                                if(page.getPageName().contains("页"))
                                {
                                    appendContent("成功同步"+allStrokes.size()+"条笔迹到第"+page.getPageName()+"\n");
                                }
                                else
                                {
                                    appendContent("成功同步"+allStrokes.size()+"条笔迹到第"+page.getPageName()+"页\n");
                                }
                            }
                            else
                            {
                                // A reply that Gson maps to null is logged with an empty reason.
                                String msg = respObj == null ? "" : respObj.getMsg();
                                if(page.getPageName().contains("页"))
                                {
                                    appendContent("失败同步"+allStrokes.size()+"条笔迹到第"+page.getPageName()+",原因："+msg+"\n");
                                }
                                else
                                {
                                    appendContent("失败同步"+allStrokes.size()+"条笔迹到第"+page.getPageName()+"页,原因："+msg+"\n");
                                }
                                isSucess = false;
                            }
                        }
                        else if(resultCode == HttpURLConnection.HTTP_UNAUTHORIZED)       //token过期
                        {
                            // On HTTP 401 the session is treated as expired: the user is logged
                            // out, the pen disconnected and the app returned to login. The
                            // exception thrown afterwards is caught below, which marks failure,
                            // and the loop moves on to the next page.
                            ToastUtils.showShort("用户信息失效，请重新登录");
                            LoginInfoUtil.currentUser = null;   //清空用户信息
                            if(BluePenManager.getInstance().currentPen != null) //将当前的笔断开
                            {
                                BluePenManager.getInstance().disconnect(BluePenManager.getInstance().currentPen);
                            }

                            appManager.killAll();   //结束所有的Activity，回到登录页
                            appManager.startActivity(LoginOneActivity.class);
                            throw new Exception(connection.getResponseMessage());
                        }
                        else
                        {
                            // For any other status, the status text is logged as the reason; the
                            // exception thrown next is caught below.
                            String err = null;
                            try {err = connection.getResponseMessage();}catch (Exception e1) {e1.printStackTrace();err="";}
                            isSucess = false;

                            appendContent("失败同步"+allStrokes.size()+"条笔迹到第"+page.getPage()+"页,原因："+err+"\n");
                            throw new Exception(connection.getResponseMessage());
                        }
                    }
                    catch (Exception e1)
                    {
                        e1.printStackTrace();
                        isSucess = false;
                    }
                    finally
                    {
                        // The connection is released whether the upload succeeded or threw.
                        if (connection != null)
                        {
                            connection.disconnect();
                        }
                    }
                }

                // Logged once per form after all its pages, including skipped or failed ones.
                appendContent("同步完成\n");

            }
        }

        if(noFoundStrokeCount > 0)
        {
            appendContent("共"+noFoundStrokeCount+"条笔迹未找到对应智能本,无法同步\n");
        }

        appendContent("离线同步完成，请继续书写！");

        // Only a run with no failure switches back: after a 2 s pause, PaintActivity is recreated
        // on the last notebook and page and this screen finishes.
        if(isSucess)
        {
            new Thread(new Runnable()
            {
                @Override
                public void run ()
                {
                    try{Thread.sleep(2000);}catch (InterruptedException e){e.printStackTrace();}

                    if(lastRecord != null && !TextUtils.isEmpty(lastPageAddress))
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run ()
                            {
                                Toast.makeText(App.getInstance(),"已切换到智能本["+lastRecord.getTitle()+"]",Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Any open PaintActivity is closed before a new one starts with the last
                        // notebook sfid, the page address and the penStart flag.
                        appManager.killActivity(PaintActivity.class);
                        Intent intent = new Intent(App.getInstance(), PaintActivity.class);
                        intent.putExtra("recordSfid",lastRecord.getSfid());
                        intent.putExtra("currenPageAddress",lastPageAddress);
                        intent.putExtra("penStart","1");
                        appManager.startActivity(intent);
                    }

                    OfflineDataActivity.this.finish();
                }
            }).start();
        }

        // Back presses are accepted from here; after a failure the screen stays open showing its
        // log.
        isDealing = false;
    }

    /**
     * Reads the slot under the holder's own lock, the one doConfirm writes under, so the worker
     * sees the choice made on the UI thread.
     */
    private static boolean isUnset(Object[] holder)
    {
        synchronized (holder)
        {
            return holder[0] == null;
        }
    }

    /**
     * Posts to the UI thread so the worker can call it; calls from one thread are applied in call
     * order.
     */
    private void appendContent(String content)
    {
        runOnUiThread(new Runnable()
        {
            @Override
            public void run ()
            {
                // Looks the view up again by id instead of using the bound field.
                TextView addContent = findViewById(R.id.add_content);
                dataContent.append(content);
                addContent.setText(dataContent.toString());
            }
        });

    }

    @Override
    public void onBackPressed()
    {
        // While syncing, back is refused with a toast.
        if(isDealing)
        {
            Toast.makeText(OfflineDataActivity.this,"正在进行离线笔记同步，请不要退出页面",Toast.LENGTH_SHORT).show();
        }
        else
        {
            finish();
        }
    }

    @Override
    protected void onDestroy ()
    {

        super.onDestroy();
    }
}
