/*
 * Holds a notice payload as plain mutable beans. NoticeData wraps a single untyped newNotice value
 * and a list of NoticeItem records, and each record is a flat set of fields with one getter and
 * one setter per field. NoticeData and NoticeItem implement Serializable, so Java serialization
 * can write them as long as every value stored in their Object and List fields is itself
 * serializable. NoticeExtra is a separate bean in the same style that neither of the other two
 * references. No accessor validates, copies or converts anything.
 */
package com.valrovex.topten.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding, removing
 * or retyping a field changes that value, and bytes written before such a change no longer
 * deserialize.
 */
public class NoticeData implements Serializable {

    /**
     * Typed as Object, so it can hold any value. Readers must check its runtime type before
     * casting, and Java serialization fails with NotSerializableException if the value isn't
     * serializable.
     */
    private Object newNotice;

    /**
     * Null until set. When serialized, both the list implementation and every element must be
     * serializable; NoticeItem is.
     */
    private List<NoticeItem> sysNotice;

    public Object getNewNotice() {
        return newNotice;
    }

    /**
     * Accepts any object, including null; the value is not inspected until someone reads and casts
     * it.
     */
    public void setNewNotice(Object newNotice) {
        this.newNotice = newNotice;
    }

    /**
     * Returns the list itself, so adding or removing items through it changes this object. It
     * returns null if setSysNotice was never called.
     */
    public List<NoticeItem> getSysNotice() {
        return sysNotice;
    }

    /**
     * Stores the caller's list without copying it, so any later change the caller makes to that
     * list shows up here too.
     */
    public void setSysNotice(List<NoticeItem> sysNotice) {
        this.sysNotice = sysNotice;
    }

    // 系统消息
    public static class NoticeItem  implements Serializable {

        /**
         * NoticeItem has three kinds of field: Object fields take any value and start as null,
         * String fields start as null, and int fields start at 0 when never set. An int field
         * therefore reads 0 whether it was set to 0 or never set.
         */
        private Object accept_user_id;

        private Object cause;

        private Object video;

        private int type;

        private String title;

        private int areaStatus;

        private String content;

        private Object logistics_id;

        private String noticeContent;

        /**
         * Kept as a String; this class does no date parsing or format check.
         */
        private String update_time;

        private Object file;

        private int fz;

        private int replayStatus;

        /**
         * A primitive int, so a NoticeItem that was never given an id reports 0 rather than null.
         */
        private int id;

        private Object audio;

        private Object accpetUsers;

        private int timeStatus;

        private Object shop_head;

        private Object image;

        private int windows_status;

        private int serialNum;

        private String create_time;

        /**
         * Plain String with no URL validation; an empty or malformed value is stored as is, as
         * with url.
         */
        private String urlPc;

        private Object send_head;

        private int userGrade;

        private Object videoImg;

        private Object mold;

        private int reading;

        /**
         * Object rather than String, so any type may be stored here.
         */
        private Object shop_name;

        private Object entity_id;

        private Object send_nick;

        private String url;

        private Object noticeId;

        private Object sum_order_id;

        private Object send_id;

        private Object express_id;

        /**
         * Declared Object, not String, so numbers and text can both be stored and getPhone returns
         * whichever was set.
         */
        private Object phone;

        private int isTop;

        private int sendStatus;

        private Object refund_state;

        private Object order_id;

        private Object timeDate;

        private Object refund;

        /**
         * This accessor pair sits above its field's declaration; methods may refer to fields
         * declared later in the class.
         */
        public Object getFileName() {
            return fileName;
        }

        public void setFileName(Object fileName) {
            this.fileName = fileName;
        }

        /**
         * Like the other Object fields, this one must hold a serializable value for NoticeItem to
         * be serialized.
         */
        private Object fileName;

        /**
         * Every getter in NoticeItem returns its field directly. For Object fields that is the
         * same reference that was set, so a mutable value can be changed through it.
         */
        public Object getAccept_user_id() {
            return accept_user_id;
        }

        /**
         * Every setter stores its argument unchanged, including null, with no range or type check.
         */
        public void setAccept_user_id(Object accept_user_id) {
            this.accept_user_id = accept_user_id;
        }

        public Object getCause() {
            return cause;
        }

        public void setCause(Object cause) {
            this.cause = cause;
        }

        /**
         * video and videoImg are separate untyped fields, and nothing keeps them consistent.
         */
        public Object getVideo() {
            return video;
        }

        public void setVideo(Object video) {
            this.video = video;
        }

        /**
         * Returns the stored int; no set of allowed values is enforced, so any int, negative ones
         * included, round-trips.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getAreaStatus() {
            return areaStatus;
        }

        public void setAreaStatus(int areaStatus) {
            this.areaStatus = areaStatus;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Object getLogistics_id() {
            return logistics_id;
        }

        public void setLogistics_id(Object logistics_id) {
            this.logistics_id = logistics_id;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public Object getFile() {
            return file;
        }

        public void setFile(Object file) {
            this.file = file;
        }

        public int getFz() {
            return fz;
        }

        public void setFz(int fz) {
            this.fz = fz;
        }

        public int getReplayStatus() {
            return replayStatus;
        }

        public void setReplayStatus(int replayStatus) {
            this.replayStatus = replayStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAudio() {
            return audio;
        }

        public void setAudio(Object audio) {
            this.audio = audio;
        }

        /**
         * accept_user_id and accpetUsers are separate fields; setting one leaves the other
         * unchanged.
         */
        public Object getAccpetUsers() {
            return accpetUsers;
        }

        public void setAccpetUsers(Object accpetUsers) {
            this.accpetUsers = accpetUsers;
        }

        public int getTimeStatus() {
            return timeStatus;
        }

        public void setTimeStatus(int timeStatus) {
            this.timeStatus = timeStatus;
        }

        public Object getShop_head() {
            return shop_head;
        }

        public void setShop_head(Object shop_head) {
            this.shop_head = shop_head;
        }

        public Object getImage() {
            return image;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public int getWindows_status() {
            return windows_status;
        }

        public void setWindows_status(int windows_status) {
            this.windows_status = windows_status;
        }

        public int getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(int serialNum) {
            this.serialNum = serialNum;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUrlPc() {
            return urlPc;
        }

        public void setUrlPc(String urlPc) {
            this.urlPc = urlPc;
        }

        public Object getSend_head() {
            return send_head;
        }

        public void setSend_head(Object send_head) {
            this.send_head = send_head;
        }

        public int getUserGrade() {
            return userGrade;
        }

        public void setUserGrade(int userGrade) {
            this.userGrade = userGrade;
        }

        public Object getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(Object videoImg) {
            this.videoImg = videoImg;
        }

        public Object getMold() {
            return mold;
        }

        public void setMold(Object mold) {
            this.mold = mold;
        }

        public int getReading() {
            return reading;
        }

        public void setReading(int reading) {
            this.reading = reading;
        }

        public Object getShop_name() {
            return shop_name;
        }

        public void setShop_name(Object shop_name) {
            this.shop_name = shop_name;
        }

        public Object getEntity_id() {
            return entity_id;
        }

        public void setEntity_id(Object entity_id) {
            this.entity_id = entity_id;
        }

        public Object getSend_nick() {
            return send_nick;
        }

        public void setSend_nick(Object send_nick) {
            this.send_nick = send_nick;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Object getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(Object noticeId) {
            this.noticeId = noticeId;
        }

        public Object getSum_order_id() {
            return sum_order_id;
        }

        public void setSum_order_id(Object sum_order_id) {
            this.sum_order_id = sum_order_id;
        }

        public Object getSend_id() {
            return send_id;
        }

        public void setSend_id(Object send_id) {
            this.send_id = send_id;
        }

        public Object getExpress_id() {
            return express_id;
        }

        public void setExpress_id(Object express_id) {
            this.express_id = express_id;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        /**
         * Despite the is-prefix, getIsTop returns an int rather than a boolean, so callers compare
         * it against numbers.
         */
        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public int getSendStatus() {
            return sendStatus;
        }

        public void setSendStatus(int sendStatus) {
            this.sendStatus = sendStatus;
        }

        /**
         * refund_state and refund are independent Object fields; setting one does not touch the
         * other.
         */
        public Object getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(Object refund_state) {
            this.refund_state = refund_state;
        }

        public Object getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        /**
         * Object-typed, unlike the String update_time and create_time, so its runtime type depends
         * on whatever was assigned.
         */
        public Object getTimeDate() {
            return timeDate;
        }

        public void setTimeDate(Object timeDate) {
            this.timeDate = timeDate;
        }

        public Object getRefund() {
            return refund;
        }

        public void setRefund(Object refund) {
            this.refund = refund;
        }
    }

    /**
     * Unlike NoticeItem, this class doesn't implement Serializable. NoticeData holds no
     * NoticeExtra field, so serializing a NoticeData never reaches it, but serializing a
     * NoticeExtra directly throws NotSerializableException.
     */
    public static class NoticeExtra {
        /**
         * As in NoticeItem, Object and String fields start as null and int fields start at 0.
         */
        private Object payload;

        private Object meta;

        private Object config;

        private Object source;

        /**
         * An int with no range check; comparing items by it is left to callers.
         */
        private int priority;

        private String remark;

        private int status;

        private String subtitle;

        private Object image;

        private String imageUrl;

        private String linkUrl;

        private Object reason;

        /**
         * total, pageIndex and pageSize are independent ints. This class computes nothing from
         * them and doesn't check them against each other.
         */
        private int total;

        private int pageIndex;

        private int pageSize;

        private Object extraList;

        private Object history;

        private int sort;

        private Object detail;

        private Object context;

        private int flag;

        private int version;

        private String code;

        private String description;

        private Object data;

        private int duration;

        private String label;

        private Object badge;

        private int count;

        private Object icon;

        private Object banner;

        private Object thumb;

        private String summary;

        private Object cover;

        private Object avatar;

        private Object attachment;

        private Object tag;

        private Object owner;

        private int level;

        private int rank;

        private Object note;

        private Object signature;

        private Object policy;

        private Object extraInfo;

        /**
         * Getters return the stored value or reference as is, and setters store their argument as
         * given, null included.
         */
        public Object getPayload() {
            return payload;
        }

        public void setPayload(Object payload) {
            this.payload = payload;
        }

        public Object getMeta() {
            return meta;
        }

        public void setMeta(Object meta) {
            this.meta = meta;
        }

        public Object getConfig() {
            return config;
        }

        public void setConfig(Object config) {
            this.config = config;
        }

        public Object getSource() {
            return source;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Any int is accepted and returned, and 0 is also what an unset status reads.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        /**
         * image is an Object while imageUrl is a String; they are separate fields and neither is
         * derived from the other.
         */
        public Object getImage() {
            return image;
        }

        public void setImage(Object image) {
            this.image = image;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public Object getExtraList() {
            return extraList;
        }

        public void setExtraList(Object extraList) {
            this.extraList = extraList;
        }

        public Object getHistory() {
            return history;
        }

        public void setHistory(Object history) {
            this.history = history;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getDetail() {
            return detail;
        }

        public void setDetail(Object detail) {
            this.detail = detail;
        }

        public Object getContext() {
            return context;
        }

        public void setContext(Object context) {
            this.context = context;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Untyped like payload and detail, so callers must check the runtime type before casting.
         */
        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public Object getBadge() {
            return badge;
        }

        public void setBadge(Object badge) {
            this.badge = badge;
        }

        /**
         * count and total are unrelated fields here; neither is updated when the other changes.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Object getIcon() {
            return icon;
        }

        public void setIcon(Object icon) {
            this.icon = icon;
        }

        public Object getBanner() {
            return banner;
        }

        public void setBanner(Object banner) {
            this.banner = banner;
        }

        public Object getThumb() {
            return thumb;
        }

        public void setThumb(Object thumb) {
            this.thumb = thumb;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public Object getCover() {
            return cover;
        }

        public void setCover(Object cover) {
            this.cover = cover;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public Object getAttachment() {
            return attachment;
        }

        public void setAttachment(Object attachment) {
            this.attachment = attachment;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Object getOwner() {
            return owner;
        }

        public void setOwner(Object owner) {
            this.owner = owner;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getSignature() {
            return signature;
        }

        public void setSignature(Object signature) {
            this.signature = signature;
        }

        public Object getPolicy() {
            return policy;
        }

        public void setPolicy(Object policy) {
            this.policy = policy;
        }

        /**
         * extraInfo and extraList are separate Object fields with no link between them.
         */
        public Object getExtraInfo() {
            return extraInfo;
        }

        public void setExtraInfo(Object extraInfo) {
            this.extraInfo = extraInfo;
        }
    }

}
