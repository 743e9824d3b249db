/*
 * Records a pen session as timestamps relative to its start and serialises it to one JSON string.
 * startTask fixes the start time and page size. newAndChangePage and changePage register pages,
 * log page-change actions and set CurrentPage. newStroke, newStrokePoint and addActionStrokes
 * append to one flat point list, where a point carrying a stroke header begins a stroke and the
 * header-less points after it continue that stroke. stopTask puts the lists and timestamps into a
 * map and converts it with Gson. All lists are plain ArrayLists with no locking.
 */
package com.welraria.zbnote.audio;

import android.util.Log;

import com.google.gson.Gson;
import com.welraria.zbnote.common.ZBStrokePoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZBAudioTask
{
	 /**
	  * Pages in the order they were first registered, searched with a linear scan.
	  */
	 public List<ZBAudioPage> PageList = new ArrayList<ZBAudioPage>();
	 public long StartTime;
	 public long EndTime;
	 public String AudioTaskData = null;
	 double PageWidth;
	 double PageHeight;
	 /**
	  * Points of every stroke in call order. Only a stroke's first point carries S, and because
	  * Gson omits null fields by default, the later points are written without an S key.
	  */
	 List<ZBAudioStrokePoint> StrokePointList = new ArrayList<ZBAudioStrokePoint>();
	 List<ZBAudioAction> RecordActionList = new ArrayList<ZBAudioAction>();

	 /**
	  * The page that new strokes are tagged with. It stays null until newAndChangePage registers a
	  * page, and newStroke drops its input while it is null.
	  */
	 ZBAudioPage CurrentPage = null;
	 
		public ZBAudioTask()
		{

		}
		//开始录音
		
		public static ZBAudioTask startTask(double PageWidth_, double PageHeight_)
		{
			// All other times are differences from this wall-clock start, so a point taken 250 ms
			// after startTask gets T = 250.
			ZBAudioTask task_ = new ZBAudioTask();
			task_.StartTime = System.currentTimeMillis();
			task_.PageWidth = PageWidth_;
			task_.PageHeight = PageHeight_;
			return task_;
		}

		

	    /**
	     * Returns the first page whose address equals the argument, or null. Each stored page
	     * needs a non-null address because equals is called on it.
	     */
	    public ZBAudioPage getAudioPage(String PageAddress_)
	    {
	    	for (ZBAudioPage Page : PageList)
	        {
	    		if(Page.PageAddress.equals(PageAddress_))
	    		{
	    			return Page;
	    		}
	        }
	    	return null;
	    }

	    public void addActionStrokes(ZBAudioAction action_, List<ZBPageStroke> strokes_)
	    {
	    	if ((strokes_ != null) && (strokes_.size() > 0))
	        {
	            boolean isSetStroke = true;

	            for (ZBPageStroke temp_stroke : strokes_)
	            {
	                // Reset for every stroke, so the header attaches to the first point of each
	                // stroke and not only to the first point of the batch. For example, strokes
	                // with 3 and 2 points add 5 points, and the 1st and 4th carry S.
	                isSetStroke = true;

	                ZBAudioStroke s_stroke = new ZBAudioStroke();
	                // The page number comes from the action, not from CurrentPage.
	                s_stroke.P = action_.P;
	                s_stroke.C = temp_stroke.C;
	                s_stroke.S = temp_stroke.S;

	                for (ZBStrokePoint temp_point : temp_stroke.D)
	                {
	                	ZBAudioStrokePoint point = new ZBAudioStrokePoint();
	                	point.X = temp_point.getX();
	                	point.Y = temp_point.getY();
	                	point.F = temp_point.getF();
	                	// Every point takes the action's time rather than its own, so the whole
	                	// batch sits at the moment of the page action.
	                	point.T = action_.T;

	                    //笔画信息只挂在第一个点上
	                    if (isSetStroke)
	                    {
	                        point.S = s_stroke;
	                        isSetStroke = false;
	                    }
	                    StrokePointList.add(point);
	                }
	            }
	        }
	    }

	    /**
	     * Registers a page and logs a change to it only if its address is new. For a known address
	     * it returns null and leaves CurrentPage unchanged, so changePage must be used to switch
	     * to that page.
	     */
	    public ZBAudioAction newAndChangePage(int PageNum_, String PageAddress_,String picUrl_)
	    {

	        ZBAudioPage newPage = null;

	        newPage = getAudioPage(PageAddress_);

		    // Example: with StartTime 1000, a call at 1100 gives 95, and a call at 1003 gives -2,
		    // which Math.max clamps to 0.
		    double time = Math.max(0,System.currentTimeMillis() - StartTime-5);//时间轴前移5毫秒


	        if (newPage == null)
	        {
	            newPage = new ZBAudioPage();
	            newPage.PicUrl = picUrl_;
	            newPage.PageNum = PageNum_;
	            newPage.PageAddress = PageAddress_;
	            PageList.add(newPage);
	            CurrentPage = newPage;

	            ZBAudioAction action_ = new ZBAudioAction();
	            action_.A = 1;
	            action_.T = time;
	            action_.P = CurrentPage.PageNum;
	            RecordActionList.add(action_);
	            return action_;
	        }
	        return null;
	    }

	    public ZBAudioAction changePage(String PageAddress_) 
	    {
	    	ZBAudioPage temp_page_ = getAudioPage(PageAddress_);
	    	// Switching to the page that is already current logs nothing and returns null, which
	    	// avoids duplicate actions. An unknown address also returns null.
	    	if((temp_page_ != null)&&(CurrentPage!= temp_page_))
	    	{
	    	    CurrentPage = temp_page_;

	            ZBAudioAction action_ = new ZBAudioAction();
	            action_.A = 1;
	            // Unlike newAndChangePage, this applies no 5 ms shift and no clamp.
	            action_.T = System.currentTimeMillis() - StartTime;
	            action_.P = CurrentPage.PageNum;
	            RecordActionList.add(action_);
	            return action_;
	        }
	        return null;

	    }

	    /**
	     * 录音结束，生成录音数据
	     * @return
	     */
	    public String stopTask()
	    {
	        try
	        {
	            // EndTime is stored on the task, and the map below reads the clock separately for
	            // EndTimeStamp.
	            EndTime = System.currentTimeMillis();

	            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
	            
	            		
	            // A map is serialised rather than the task itself, so the JSON holds exactly these
	            // seven keys and none of the task's other fields.
	            Map<String,Object> root = new HashMap<String,Object>();
	            root.put("StartTimeStamp", StartTime);
	            root.put("EndTimeStamp", System.currentTimeMillis());
	            root.put("PageWidth", PageWidth);
	            root.put("PageHeight", PageHeight);

	            root.put("PageList", PageList);
	            root.put("StrokePointList", StrokePointList);
	            root.put("RecordActionList", RecordActionList);
	            
	            Gson gson = new Gson();
	        	// The result is also cached in AudioTaskData and logged at error level.
	        	AudioTaskData=gson.toJson(root);
	        	Log.e("AudioTaskData","AudioTaskData:"+AudioTaskData);
	        	
	        } catch (Exception ex)
	        {
	        	// On failure the exception is only printed. The method then returns whatever
	        	// AudioTaskData held before, which is null if no earlier call succeeded.
	        	ex.printStackTrace();

	        }
			return AudioTaskData;
	    }

	    /**
	     * Starts a stroke. The single point logged here carries the header with style, colour and
	     * current page number, and later newStrokePoint calls continue it.
	     */
	    public void newStroke(int Style, String Color,int x, int y, int f)
	    {

	        // Without a current page the point is dropped entirely.
	        if (CurrentPage == null)
	        {
	            return;
	        }

	        ZBAudioStroke stroke = new ZBAudioStroke();
	        stroke.S = Style;
	        stroke.C = Color;
	        stroke.P = CurrentPage.PageNum;
	        ZBAudioStrokePoint sp = new ZBAudioStrokePoint();
	        sp.F = f;
	        sp.X = x;
	        sp.Y = y;
	        sp.T = ( System.currentTimeMillis() - StartTime);
	        sp.S = stroke;	   
	        Log.e("录音CurrentPage","录音CurrentPage:"+CurrentPage.PageAddress);
	        StrokePointList.add(sp);
	    }

	    /**
	     * Appends a continuation point with no header. It belongs to the nearest earlier point
	     * that has one, so newStroke must come first for the points to group correctly.
	     */
	    public void newStrokePoint(int x, int y, int f)
	    {
           Log.e("录音CurrentPage","录音CurrentPage:点");
	        ZBAudioStrokePoint sp = new ZBAudioStrokePoint();
	        sp.F = f;
	        sp.X = x;
	        sp.Y = y;
	        // The time is milliseconds since StartTime, widened from long into the double field.
	        sp.T =  (System.currentTimeMillis() - StartTime);
	        StrokePointList.add(sp);
		}

		public void DeleteStroke(int lx, int ly, int RX, int RY)
	    {
	    }
}
