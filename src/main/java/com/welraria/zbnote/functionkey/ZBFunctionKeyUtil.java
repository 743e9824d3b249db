/*
 * Translates a numeric page-function code string and its raw parameter into a ZBFunctionAction.
 * Each recognized code picks a kind and, where needed, a parameter. A code that matches no case,
 * such as "10" or "11", returns an action with kind None and a null parameter.
 */
package com.welraria.zbnote.functionkey;

public class ZBFunctionKeyUtil {
    public static ZBFunctionAction GetFunctionAction(String pageFunction,String param) {
        ZBFunctionAction zbFunctionAction = new ZBFunctionAction();
        // Switching on a null pageFunction throws NullPointerException before any case is tried.
        switch (pageFunction) {
           case "20":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.AudioRecord);
                break;
            case "19":
                //收藏
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.Collect);
                break;
           // Codes 7 and 8 both yield PageChange, and only the sign differs: 7 gives -1 and 8
           // gives 1.
           case "7":
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.PageChange);
               zbFunctionAction.setFunctionParam(-1);
               break;
           case "8":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.PageChange);
               zbFunctionAction.setFunctionParam(1);
               break;
            case "12":
               // parseInt throws NumberFormatException for a null or non-numeric param such as
               // "3a", and nothing here catches it. For example, code "12" with param "5" yields
               // ToPage with Integer 5.
               int page = Integer.parseInt(param);
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.ToPage);
               zbFunctionAction.setFunctionParam(page);
               break;
            // Codes 13 and 14 share one case by fall-through, and both pass the raw param string
            // unchanged.
            case "13":
            case "14":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.Media);
                zbFunctionAction.setFunctionParam(param);
                break;
           // Codes 1 to 4 each fix a colour name string, and param is ignored.
           case "1":
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.ColorChange);
               zbFunctionAction.setFunctionParam((String)"BLACK");
               break;
           case "2":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.ColorChange);
               zbFunctionAction.setFunctionParam((String)"RED");
               break;
           case "3":
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.ColorChange);
               zbFunctionAction.setFunctionParam( (String)"BLUE");
               break;
           case "4":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.ColorChange);
               zbFunctionAction.setFunctionParam((String)"GREEN");
               break;
           // Code 5 gives a thickness step of -1 and code 6 gives 1, boxed as Integer.
           case "5":
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.ThicknessChange);
               zbFunctionAction.setFunctionParam(-1);
               break;
           case "6":
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.ThicknessChange);
               zbFunctionAction.setFunctionParam(1);
               break;
           case "9":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.Eraser);
               break;
           // Pic and Url keep param unparsed, so it may be null.
           case "15":
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.Pic);
               zbFunctionAction.setFunctionParam(param);;
               break;
           case "16":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.Url);
                zbFunctionAction.setFunctionParam(param);
                break;
           //分享
           case "17":
               // Share, Tag, Collect, AudioRecord and Eraser set no parameter, so it stays null.
               zbFunctionAction.setFunction( ZBFunctionKeyEnum.Share);
               break;
           case "18":
                zbFunctionAction.setFunction( ZBFunctionKeyEnum.Tag);
                break;
       }
       return zbFunctionAction;
    }
}
