/*
 * Holds one record as public fields: code, summary, record number, begin, end and update times,
 * label, remark, owner and an active flag. The getters and setters only read and write these
 * fields. The reserved setters have empty bodies, so reserved values change only through direct
 * field access. Times are plain strings with no parsing or validation.
 */
package app.core.mainAttrIds.order;

public class OrderRecord {
    public String code;
    public String summary;
    public String recordNo;
    public String endTime;
    public String beginTime;
    public String label;
    public String remark;
    public String updateTime;
    public String owner;
    /**
     * A primitive boolean, so it defaults to false rather than null.
     */
    public boolean active;
    /**
     * reservedA through reservedF have no getters.
     */
    public String reservedA;
    public String reservedB;
    public String reservedC;
    public String reservedD;
    public String reservedE;
    public String reservedF;
    /**
     * These five fields have no accessors and are reached only as fields.
     */
    public String hasB, hasD, hasE, hasG, endTimeS;

    public void setCode(String code) {
        this.code = code;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Discards its argument, so reservedC is left unchanged.
     */
    public void setReservedC(String reservedC) {
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Also discards its argument, so reservedD is left unchanged.
     */
    public void setReservedD(String reservedD) {
    }

    public String getSummary() {
        return summary;
    }

    public String getLabel() {
        return label;
    }

    public String getRemark() {
        return remark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Has an empty body and no matching field.
     */
    public void setReservedG(String reservedG) {
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public boolean isActive() {
        return active;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getOwner() {
        return owner;
    }
}
