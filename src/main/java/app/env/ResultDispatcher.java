/*
 * Delivers results to listeners kept in a shared concurrent map keyed by order id; callers put a
 * listener there before dispatch runs.
 */
package app.env;

import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import util.error.ErrorHandler;

/**
 * 功能描述：结果分发器
 *
 */
public final class ResultDispatcher {

    /**
     * 结果回调
     */
    public interface Listener {

        void onResult(int resultCode, String resultMsg, Bundle bundle);
    }

    // 待回调列表
    public static final Map<String, Listener> pending = new ConcurrentHashMap<>();

    // 分发结果
    public static void dispatch(String orderId, int resultCode, String resultMsg, Bundle bundle) {
        // Remove, not get, so each listener fires at most once per id; unknown ids are ignored.
        Listener listener = pending.remove(orderId);

        if (listener != null) {
            try {
                listener.onResult(resultCode, resultMsg, bundle);
            } catch (Throwable t) {
                ErrorHandler.handle(t);
            }
        }
    }
}
