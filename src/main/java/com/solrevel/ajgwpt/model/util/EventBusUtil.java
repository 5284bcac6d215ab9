package com.solrevel.ajgwpt.model.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a typed message on the default bus; subscribers take EventBusUtil.Message and switch on
 * its type (1001 goods info, 1002 category or cart refresh, 1003 mine refresh, 1004 order
 * refresh, 1005 village).
 */
public class EventBusUtil<T> {

    public void post(int type, T data) {
        // Only subscribers on the default bus receive it; data is passed by reference, not copied.
        EventBus.getDefault().post(new Message(type, data));
    }

    public static class Message {

        private int type;
        /**
         * Object, so subscribers cast by type and a wrong cast fails at run time, not at compile
         * time.
         */
        private Object data;

        public Message(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public int getType() {
            return type;
        }

        public Object getData() {
            return data;
        }
    }
}
