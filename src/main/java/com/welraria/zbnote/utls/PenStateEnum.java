package com.welraria.zbnote.utls;

/**
 * These are connection and sync states of the pen, as described on each constant.
 */
public enum PenStateEnum {
    /**
     * 扫描开始
     */
    StartScan,
    /**
     * 扫描回调
     */
    Scanning,
    /**
     * 扫描结束
     */
    FinishScan,
    /**
     * 开始连接 根据名字连接
     */
    StartConnectByName,
    /**
     * 开始连接
     */
    StartConnect,
    /**
     * 连接成功
     */
    ConnectSuccess,
    /**
     * 连接失败
     */
    ConnectFail,
    /**
     * 根据蓝牙名连接失败
     */
    ConnectFailByName,
    /**
     * 调用断开连接
     */
    DisConnected,
    /**
     * 电池返回
     */
    BatteryPercent,
    /**
     * 电池电量低
     */
    WarnBattery,

    /**
     * 在线模式下离线数据开始同步（一般开机无线自动同步）
     */
    OfflineDataStart,

    /**
     * 在线模式下离线数据同步结束（一般开机无线自动同步）
     */
    OfflineDataFinish
}
