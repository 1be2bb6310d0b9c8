/*
 * Event object holding a name string, usually one of the constants below, and an optional payload
 * Object. It is built through the constructors or the getInstance factories. Each getInstance call
 * creates a new object, so no instance is shared.
 */
package moudle.cj.common.base.event;

public class NormalSingleEvent {

    public static final String EVENT_NAME_PASSWORD_NEED_UPDATE = "EVENT_NAME_PASSWORD_NEED_UPDATE";//密码过期
    public static final String EVENT_NAME_EMAIL_NOT_VERIFIED = "EVENT_NAME_EMAIL_NOT_VERIFIED";//邮箱未验证
    public static final String EVENT_NAME_EMAIL_ALREADY_VERIFIED = "EVENT_NAME_EMAIL_ALREADY_VERIFIED";//邮箱已经经过验证
    public static final String SINGLE_EVENT_MAIN_PERMISSION_GAIN_FINISH = "SINGLE_EVENT_MAIN_PERMISSION_GAIN_FINISH";

    public static final String SINGLE_EVENT_TICKET_STATUS_CHANGED = "SINGLE_EVENT_TICKET_STATUS_CHANGED";
    public static final String SINGLE_EVENT_TARGET_ADD_COMMENT = "SINGLE_EVENT_TARGET_ADD_COMMENT";
    //更新privacy
    public static final String EVENT_NAME_NEW_PRIVACY = "TYPE_NEW_PRIVACY";//新的privacy
    public static final String EVENT_NAME_LOGIN_OUT = "EVENT_NAME_LOGIN_OUT";//退出登录

    public static final String EVENT_NAME_CONNECT_TERRACE_VARIANT_SUCCEED = "EVENT_NAME_CONNECT_TERRACE_VARIANT_SUCCEED";
    public static final String EVENT_NAME_CONNECT_PACKET_SUCCEED = "EVENT_NAME_CONNECT_PACKET_SUCCEED";
    public static final String EVENT_NAME_RESET_PASSWORD_SUCCEED = "EVENT_NAME_RESET_PASSWORD_SUCCEED";



    public static final String EVENT_NAME_TICKET_LIST_NEED_REFRESH = "EVENT_NAME_TICKET_LIST_NEED_REFRESH";

    /**
     * Payload for the event; it stays null when the one-argument constructor or factory is used.
     */
    private Object obj;
    /**
     * Public and also settable, so the name can change after the event is created.
     */
    public String eventName; // 事件名称标记

    public static NormalSingleEvent getInstance(String eventName) {
        // Returns a new instance on each call, the same as calling the constructor.
        return new NormalSingleEvent(eventName);
    }

    public static NormalSingleEvent getInstance(String eventName, Object obj) {
        return new NormalSingleEvent(eventName, obj);
    }

    public NormalSingleEvent(String eventName) {
        this.eventName = eventName;
    }

    public NormalSingleEvent(String eventName, Object obj) {
        this.eventName = eventName;
        this.obj = obj;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
