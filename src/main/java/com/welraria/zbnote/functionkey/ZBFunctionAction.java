/*
 * Pairs a function kind with an untyped parameter. The kind defaults to None and the parameter to
 * null, so an unset action names no function.
 */
package com.welraria.zbnote.functionkey;

//代表是什么功能，带有功能的参数
public class ZBFunctionAction {
    public ZBFunctionKeyEnum getFunction() {
        return function;
    }

    public void setFunction(ZBFunctionKeyEnum function) {
        this.function = function;
    }

    ZBFunctionKeyEnum function= ZBFunctionKeyEnum.None;

    public Object getFunctionParam() {
        return functionParam;
    }

    public void setFunctionParam(Object functionParam) {
        this.functionParam = functionParam;
    }

    /**
     * Its runtime type follows the kind: Integer for PageChange, ToPage and ThicknessChange, and
     * String for ColorChange, Media, Pic and Url, as ZBFunctionKeyUtil sets them.
     */
    Object functionParam;

}
