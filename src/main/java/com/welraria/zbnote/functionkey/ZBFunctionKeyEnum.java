package com.welraria.zbnote.functionkey;

/**
 * Order is not used by the shown code; mapping from page codes is by name in ZBFunctionKeyUtil.
 */
public enum ZBFunctionKeyEnum {
    None,
    ThicknessChange,//笔尖粗细，参数为int，1为加粗；-1为变细
    PageChange,  //换页，参数为int，1为下一页；-1为上一页
    /**
     * Parameter is the target page number as an Integer.
     */
    ToPage,
    ColorChange,  //笔迹颜色 参数为string ，
    Eraser,      //橡皮檫
    AudioRecord, //录音
    Collect,     //收藏
    Tag,         //标签
    Share,       //分享
    Media,       //多媒体播放 ，参数为 string
    Pic,
    Url,
}
