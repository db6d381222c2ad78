/*
 * Data holder for one ad slot's settings: the slot code id, its type and status, display
 * durations, and a numbered placement with its description. Every field is written by a setter and
 * read by a getter, except that whether the ad shows is derived from status rather than stored.
 */
package pdf.pdftool.ad.result;

/**
 * 广告配置
 */
public class AdConfig {
    private String des;//描述
    private String adSpaceId;//广告代码位
    private int adSpaceType;//广告类型
    private int status;//广告状态，1 表示展示
    private boolean adShow;//广告是否展示
    private int adOpenTimeSeconds;//广告展示时长（秒）
    private int position;//广告占位符
    private String positionDesc;//广告占位符描述
    private int showTime;//广告展示时间

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getAdSpaceId() {
        return adSpaceId;
    }

    public void setAdSpaceId(String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }

    public int getAdSpaceType() {
        return adSpaceType;
    }

    public void setAdSpaceType(int adSpaceType) {
        this.adSpaceType = adSpaceType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Derived from status alone: status 1 returns true, and 0 or any other value returns false,
     * whatever was passed to setAdShow.
     */
    public boolean isAdShow() {
        return status == 1;
    }

    /**
     * Stores the flag in adShow, which isAdShow does not read.
     */
    public void setAdShow(boolean adShow) {
        this.adShow = adShow;
    }

    public int getAdOpenTimeSeconds() {
        return adOpenTimeSeconds;
    }

    public void setAdOpenTimeSeconds(int adOpenTimeSeconds) {
        this.adOpenTimeSeconds = adOpenTimeSeconds;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public void setPositionDesc(String positionDesc) {
        this.positionDesc = positionDesc;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
