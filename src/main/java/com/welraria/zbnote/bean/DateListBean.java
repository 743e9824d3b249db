/*
 * Plain data holder for one record with a single nested page description. Its getters and setters
 * read and write the fields directly with no checks. No method derives or validates a value, so
 * whatever a caller sets is returned unchanged. Primitive fields read as 0 and reference fields as
 * null until they are set.
 */
package com.welraria.zbnote.bean;

public class DateListBean  {

    /**
     * The id is kept as a long, while RecordResult.ValueBean keeps its sfid and recordSfid as
     * Strings, so moving ids between the two needs a conversion.
     */
    private long sfid;
    private int tenantId;
    /**
     * Typed as Object so any value type is accepted, which means callers must check the runtime
     * type before casting.
     */
    private Object tenantUserId;
    private Object tenantUserName;
    private int userId;
    private String title;
    private String coverUrl;
    private int totalPage;
    /**
     * Times are stored as long numbers, and this class does no unit conversion.
     */
    private long createTime;
    private int createUser;
    private long updateTime;
    private int updateUser;
    /**
     * The flag is kept as a String, not a boolean, and no values are interpreted here.
     */
    private String delFlag;
    private int requireAction;
    private int requireRegonize;
    private String appKey;
    private String bizType;
    /**
     * The print size is integral while the page size below is double, and nothing converts one
     * into the other.
     */
    private int printWidth;
    private int printHeight;
    private double pageWidth;
    private double pageHeight;
    /**
     * The device, pen and location fields are Object for the same reason as tenantUserId, so each
     * needs a type check before a cast.
     */
    private Object deviceId;
    private Object penMac;
    private Object penSid;
    private long filingTime;
    private long authFormSfid;
    private long formSfid;
    private Object location;
    private String formName;
    private String filing;
    /**
     * The single nested page, which is null until setPage is called.
     */
    private PageBean page;

    public long getSfid() {
        return sfid;
    }

    public void setSfid(long sfid) {
        this.sfid = sfid;
    }

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Returns the raw Object, so any cast is the caller's job.
     */
    public Object getTenantUserId() {
        return tenantUserId;
    }

    public void setTenantUserId(Object tenantUserId) {
        this.tenantUserId = tenantUserId;
    }

    public Object getTenantUserName() {
        return tenantUserName;
    }

    public void setTenantUserName(Object tenantUserName) {
        this.tenantUserName = tenantUserName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public int getRequireAction() {
        return requireAction;
    }

    public void setRequireAction(int requireAction) {
        this.requireAction = requireAction;
    }

    public int getRequireRegonize() {
        return requireRegonize;
    }

    public void setRequireRegonize(int requireRegonize) {
        this.requireRegonize = requireRegonize;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public int getPrintWidth() {
        return printWidth;
    }

    public void setPrintWidth(int printWidth) {
        this.printWidth = printWidth;
    }

    public int getPrintHeight() {
        return printHeight;
    }

    public void setPrintHeight(int printHeight) {
        this.printHeight = printHeight;
    }

    public double getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(double pageWidth) {
        this.pageWidth = pageWidth;
    }

    public double getPageHeight() {
        return pageHeight;
    }

    public void setPageHeight(double pageHeight) {
        this.pageHeight = pageHeight;
    }

    public Object getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Object deviceId) {
        this.deviceId = deviceId;
    }

    public Object getPenMac() {
        return penMac;
    }

    public void setPenMac(Object penMac) {
        this.penMac = penMac;
    }

    public Object getPenSid() {
        return penSid;
    }

    public void setPenSid(Object penSid) {
        this.penSid = penSid;
    }

    public long getFilingTime() {
        return filingTime;
    }

    public void setFilingTime(long filingTime) {
        this.filingTime = filingTime;
    }

    public long getAuthFormSfid() {
        return authFormSfid;
    }

    public void setAuthFormSfid(long authFormSfid) {
        this.authFormSfid = authFormSfid;
    }

    public long getFormSfid() {
        return formSfid;
    }

    public void setFormSfid(long formSfid) {
        this.formSfid = formSfid;
    }

    public Object getLocation() {
        return location;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public String getFormName() {
        return formName;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public String getFiling() {
        return filing;
    }

    public void setFiling(String filing) {
        this.filing = filing;
    }

    /**
     * Returns the stored instance itself, so changes made through it show up in this bean.
     */
    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * A static nested type, so it can be created without a DateListBean instance.
     */
    public static class PageBean {

        private String pageAddress;
        /**
         * The page number as an int, alongside the string address. The two are set independently,
         * and nothing keeps them consistent.
         */
        private int page;
        private String pageUrl;
        private String pageName;
        /**
         * recognized and fav are Strings, so any flag values they hold stay uninterpreted.
         */
        private String recognized;
        private Object tag;
        private String fav;
        /**
         * favTime is Object while updateTime is a long, so the two are handled differently by
         * callers.
         */
        private Object favTime;
        private long updateTime;
        /**
         * The stroke count reads 0 when it has never been set.
         */
        private int strokeNum;

        public String getPageAddress() {
            return pageAddress;
        }

        public void setPageAddress(String pageAddress) {
            this.pageAddress = pageAddress;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public String getPageName() {
            return pageName;
        }

        public void setPageName(String pageName) {
            this.pageName = pageName;
        }

        public String getRecognized() {
            return recognized;
        }

        public void setRecognized(String recognized) {
            this.recognized = recognized;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public String getFav() {
            return fav;
        }

        public void setFav(String fav) {
            this.fav = fav;
        }

        public Object getFavTime() {
            return favTime;
        }

        public void setFavTime(Object favTime) {
            this.favTime = favTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public int getStrokeNum() {
            return strokeNum;
        }

        public void setStrokeNum(int strokeNum) {
            this.strokeNum = strokeNum;
        }
    }
}
