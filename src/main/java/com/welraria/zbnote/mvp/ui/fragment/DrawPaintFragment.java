/*
 * Shows one page of a form record for writing on, with three stacked images: the page's cover
 * background, a layer for strokes drawn now, and a layer for strokes already saved on the server
 * as SVG. Its data comes only from newInstance, which sets the owning PaintActivity and the record
 * and page beans as fields, and all loading happens in onActivityCreated. There a background
 * request fills the page's function buttons, the cover is loaded, and the SVG is requested with
 * this fragment as listener. When onSvgGetFinish runs, the parsed strokes are tagged with page and
 * record, added to the activity's shared pageStrokes and redrawn. After addActionStrokes has set
 * an audio action, these strokes also go to the running audio task.
 */
package com.welraria.zbnote.mvp.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welraria.zbnote.R;
import com.welraria.zbnote.audio.ZBAudioAction;
import com.welraria.zbnote.audio.ZBPageStroke;
import com.welraria.zbnote.bean.PageButtonsBean;
import com.welraria.zbnote.bean.PageCoverBean;
import com.welraria.zbnote.common.ZBFormUtil;
import com.welraria.zbnote.functionkey.ZBFunctionButton;
import com.welraria.zbnote.http.App;
import com.welraria.zbnote.http.BaseResponse;
import com.welraria.zbnote.mvp.ui.activity.PaintActivity;
import com.welraria.zbnote.utls.BitmapUtil;
import com.welraria.zbnote.utls.BluePenManager;
import com.welraria.zbnote.utls.SharedPerferenceUtil;
import com.welraria.zbnote.utls.SvgUtil;
import com.welraria.zbnote.utls.ZBRichStroke;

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
import java.util.stream.Collectors;

public class DrawPaintFragment extends Fragment implements SvgUtil.SvgGetFinishInterface {

    View view;
    public PageCoverBean.RecordsBean recordBean;
    public PageCoverBean.RecordsBean.PagesBean pagesBean;
    @BindView(R.id.iv_cover_dp)
    public ImageView ivCoverDp;
    @BindView(R.id.draw_url_svg)
    public ImageView drawUrlSvg;
    @BindView(R.id.iv_stroke_dp)
    public ImageView ivStrokeDp;
    @BindView(R.id.sl_page)
    public CardView slPage;
    /**
     * Blank ARGB bitmap the size of the page, created in onActivityCreated and shown in
     * ivStrokeDp; it stays null if loading was skipped.
     */
    public Bitmap currentStrokeBitmap = null;
    /**
     * Second blank page-sized bitmap, shown in drawUrlSvg.
     */
    public Bitmap pageStrokesBitmap = null;
    PaintActivity paintActivity;
    /**
     * The arguments are kept in plain fields rather than a Bundle, so a fragment the system
     * recreates through the default constructor has them null, and onActivityCreated then loads
     * nothing.
     */
    public static DrawPaintFragment newInstance(PaintActivity paintActivity,PageCoverBean.RecordsBean recordsBean, PageCoverBean.RecordsBean.PagesBean pagesBean) {
        DrawPaintFragment fragment = new DrawPaintFragment();
        fragment.recordBean = recordsBean;
        fragment.pagesBean = pagesBean;
        fragment.paintActivity=paintActivity;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call is detached from its old parent before being returned,
        // because adding a view that still has a parent throws IllegalStateException.
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_draw_paint, container, false);
        ButterKnife.bind(view);
        return view;
    }
@BindView(R.id.rl_vover)
LinearLayout rlVover;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without both beans there is no page to show, so the layout stays empty and the bitmaps
        // stay null.
        if (recordBean != null && pagesBean != null) {

            // The view fields are looked up again directly from the inflated view before they are
            // used below.
            ivCoverDp = view.findViewById(R.id.iv_cover_dp);
            ivStrokeDp = view.findViewById(R.id.iv_stroke_dp);
            drawUrlSvg = view.findViewById(R.id.draw_url_svg);
            slPage = view.findViewById(R.id.sl_page);

            // Returns at once; the button list reaches pagesBean later from the background thread.
            getOnlinePageDesign();
            //获取表单页背景图
            String coverUrl = "https://www.note-forms.example/admin/sys-file/assets/" + recordBean.getFormSfid() + "@" + pagesBean.getPage() + "@Medium.jpg";
            Log.w("书写界面背景图设置：", coverUrl);
            BitmapUtil.SetBitmapToImageView(coverUrl, ivCoverDp);

            //获取页面笔迹
            String svgUrl = "https://www.note-forms.example/note/mobile/pageStroke/getCompressSvg/" + recordBean.getSfid() + "@" + pagesBean.getPageAddress() + ".svg";
            // No target view is passed and this fragment is the listener, so the decoded strokes
            // arrive in onSvgGetFinish rather than being drawn here.
            SvgUtil.setSvgRoImageView(svgUrl, null, (float) ZBFormUtil.Scale, this);
            // Pixel size is the page size times FormChangeSize times Scale, truncated to int; for
            // example a width of 100 with factors 2 and 1.5 gives 300 pixels.
            currentStrokeBitmap = Bitmap.createBitmap((int) (recordBean.getPageWidth() * ZBFormUtil.FormChangeSize * ZBFormUtil.Scale), (int) (recordBean.getPageHeight() * ZBFormUtil.FormChangeSize * ZBFormUtil.Scale), Bitmap.Config.ARGB_8888);
            pageStrokesBitmap = Bitmap.createBitmap((int) (recordBean.getPageWidth() * ZBFormUtil.FormChangeSize * ZBFormUtil.Scale), (int) (recordBean.getPageHeight() * ZBFormUtil.FormChangeSize * ZBFormUtil.Scale), Bitmap.Config.ARGB_8888);
            ivStrokeDp.setImageBitmap(currentStrokeBitmap);
            drawUrlSvg.setImageBitmap(pageStrokesBitmap);

            Log.e("11",recordBean.getPageWidth()+"    "+recordBean.getPageHeight());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取页码每个页码上面的功能按钮
     */
    public void getOnlinePageDesign() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpURLConnection = null;
                try {
                    URL url = new URL("https://www.note-forms.example/note/mobile/zbform/findDesign");
                    httpURLConnection = (HttpURLConnection) url.openConnection();
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setDoInput(true);
                    //设置链接超时为60000毫秒
                    httpURLConnection.setConnectTimeout(60000);
                    //设置Connection为持续连接
                    httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
                    //设置头部
                    httpURLConnection.setRequestProperty("Authorization", "Bearer " + SharedPerferenceUtil.getData(App.getInstance(), "token", ""));
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;");
                    httpURLConnection.setDoOutput(true);
                    // The JSON body carries formSfid and page, which pick the form page whose
                    // design is fetched.
                    OutputStreamWriter writer = new OutputStreamWriter(httpURLConnection.getOutputStream(), "utf-8");
                    Gson gson = new Gson();
                    Map<String, Object> map = new HashMap<>();
                    map.put("formSfid", recordBean.getFormSfid());
                    map.put("page", pagesBean.getPage());
                    writer.write(gson.toJson(map));
                    writer.flush();
                    writer.close();
                    //获取服务器返回结果
                    int response = httpURLConnection.getResponseCode();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    // A non-200 code becomes an exception caught below, so the page keeps whatever
                    // function list it had.
                    if (response != HttpURLConnection.HTTP_OK) {
                        throw new Exception(httpURLConnection.getResponseMessage());
                    }

                    // The body is read line by line and joined without line breaks before being
                    // parsed as JSON.
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                    StringBuffer stringBuffer = new StringBuffer();
                    String temp = null;
                    while ((temp = bufferedReader.readLine()) != null) {
                        stringBuffer.append(temp);
                    }

                    inputStream.close();

                    BaseResponse baseResponse = gson.fromJson(stringBuffer.toString(), BaseResponse.class);
                    Log.e("PageDesign", "PageDesign:" +  baseResponse.getData().toString());
                    if (baseResponse != null && baseResponse.getData() != null) {
                        // The generic data is serialized back to JSON and parsed again to get a
                        // typed PageButtonsBean.
                        PageButtonsBean pageButtonsBean = gson.fromJson(gson.toJson(baseResponse.getData()), PageButtonsBean.class);
                        if (pageButtonsBean != null && pageButtonsBean.getZbFormPages() != null && pageButtonsBean.getZbFormPages().size() > 0) {
                            // Only the first entry of zbFormPages is used, and its buttons replace
                            // the page's function list.
                            pagesBean.setFunctionList(pageButtonsBean.getZbFormPages().get(0).getButtons());
                            if (pagesBean.getFunctionList() != null) {
                                for (ZBFunctionButton button : pagesBean.getFunctionList()) {
                                    // Each button is stamped with this page's address.
                                    button.setPageAddress(pagesBean.getPageAddress());
                                }
                            }
                        }
                        Log.e("pagesBean", "pagesBean.getFunctionList:" + pagesBean.getFunctionList().size());
                    }

                } catch (Exception e) {
                    // Any failure is only printed; nothing retries or notifies the screen.
                    e.printStackTrace();
                } finally {
                    // The connection is released in finally, whether the request succeeded or not.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            }
        }).start();

    }

    @Override
    public void onDestroy() {
        // Dropping the bitmaps and clearing both image views leaves no reference from this
        // fragment to the page-sized bitmaps.
        currentStrokeBitmap = null;
        pageStrokesBitmap = null;
        if (ivStrokeDp != null)
            ivStrokeDp.setImageBitmap(null);
        if (drawUrlSvg != null)
            drawUrlSvg.setImageBitmap(null);
        super.onDestroy();

    }

    /**
     * Audio action set by addActionStrokes; while it is null, strokes from the SVG are not sent to
     * the audio task.
     */
    ZBAudioAction fitstAction = null;

    @Override
    public void onSvgGetFinish(Bitmap bitmap, List<ZBRichStroke> strokes) {
        if (strokes == null)
            return;

        for (ZBRichStroke stroke : strokes) {
            stroke.setPage(pagesBean.getPage());
            stroke.setPageAddress(pagesBean.getPageAddress());
            stroke.setRecordSfid(recordBean.getSfid());
        }


        // Strokes join the activity's shared list, so the activity's redraw covers them along with
        // strokes from other pages.
        paintActivity.pageStrokes.addAll(strokes);
        paintActivity.drawPageStrokes();

        // Strokes are forwarded only when there is at least one, an action has been set and an
        // audio task is running.
        if (strokes != null && strokes.size() > 0 && fitstAction != null && BluePenManager.getInstance().currentAudioTask != null) {
            List<ZBPageStroke> actionStrokes = new ArrayList<>();
            for (ZBRichStroke stroke : strokes) {
                // Each audio stroke is copied from the rich stroke's tn, c and p values.
                actionStrokes.add(new ZBPageStroke(stroke.getTn(), stroke.getC(), stroke.getP()));
            }
            BluePenManager.getInstance().currentAudioTask.addActionStrokes(fitstAction, actionStrokes);
        }


    }


    /**
     * Remembers the action so later SVG strokes go to it too, then sends this page's current
     * strokes to the running audio task.
     */
    public void addActionStrokes(ZBAudioAction action) {
        fitstAction = action;
        List<ZBRichStroke> findStrokes = new ArrayList<>();

        if (paintActivity != null) {
            // Strokes are picked by page number only; with strokes for pages 1 and 2 in the list,
            // the fragment for page 2 sends just those of page 2.
            List<ZBRichStroke> strokes = paintActivity.pageStrokes.stream().filter(t -> t.getPage() == pagesBean.getPage()).collect(Collectors.toList());

            if (strokes != null && strokes.size() > 0) {
                findStrokes.addAll(strokes);
            }
            // With a running task the list is sent even if no stroke matched, so the action then
            // receives an empty list.
            if (BluePenManager.getInstance().currentAudioTask != null) {
                List<ZBPageStroke> actionStrokes = new ArrayList<>();
                for (ZBRichStroke stroke : findStrokes) {
                    actionStrokes.add(new ZBPageStroke(stroke.getTn(), stroke.getC(), stroke.getP()));
                }
                BluePenManager.getInstance().currentAudioTask.addActionStrokes(fitstAction, actionStrokes);
            }
        }
    }
}
