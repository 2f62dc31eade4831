// Stand-in for the NetEase IM SDK (com.netease.nimlib): the IM server, in memory and shared by the
// whole process. It keeps every account's messages, delivers a message to its receiver at once
// when the receiver is the one logged in, else when the receiver logs in, counts unread messages
// per contact, and calls the registered observers on the main thread.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps every account's messages, unread counts and profiles only in this process's memory, and
 * they are lost when the process ends. The real SDK keeps them on its remote server, so here only
 * accounts that log in within this same process can exchange messages.
 */
public final class ImServer {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_PWD_ERROR = 302;
    public static final int CODE_NOT_LOGGED_IN = 1000;

    public static final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    public static final List<Observer<List<RecentContact>>> recentObservers = new CopyOnWriteArrayList<>();

    private static final List<IMMessage> messages = new ArrayList<>();
    private static final Map<IMMessage, String> receivers = new IdentityHashMap<>();
    private static final Set<IMMessage> undelivered = new LinkedHashSet<>();
    /** account -> contact -> unread messages from that contact */
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    private static final Map<String, Map<UserInfoFieldEnum, Object>> users = new HashMap<>();
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static String chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;

    private ImServer() {
    }

    public static synchronized String account() {
        return account;
    }

    public static synchronized StatusCode status() {
        return status;
    }

    public static synchronized InvocationFuture<LoginInfo> login(LoginInfo info) {
        // Any account and token that are both non-empty log in, since no token check is made. The
        // real SDK's server rejects a token that does not match the account.
        if (isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            setStatus(StatusCode.PWD_ERROR);
            return new Result<>(CODE_PWD_ERROR, null);
        }
        account = info.getAccount();
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        setStatus(StatusCode.LOGINED);
        List<IMMessage> arrived = new ArrayList<>();
        for (IMMessage message : new ArrayList<>(undelivered)) {
            if (account.equals(receivers.get(message))) {
                undelivered.remove(message);
                arrived.add(message);
            }
        }
        if (!arrived.isEmpty()) notifyArrived(arrived);
        return new Result<>(CODE_SUCCESS, info);
    }

    public static synchronized void logout() {
        account = null;
        chattingAccount = MsgService.MSG_CHATTING_ACCOUNT_NONE;
        setStatus(StatusCode.UNLOGIN);
    }

    public static synchronized InvocationFuture<Void> send(IMMessage message) {
        if (account == null || !account.equals(message.getFromAccount())) return new Result<>(CODE_NOT_LOGGED_IN, null);
        String to = message.getSessionId();
        messages.add(message);
        receivers.put(message, to);
        if (!to.equals(account)) {
            unread.computeIfAbsent(to, k -> new HashMap<>()).merge(account, 1, Integer::sum);
            undelivered.add(message);
            notifyAll(recentObservers, Collections.singletonList(contact(message)));
        } else {
            notifyArrived(Collections.singletonList(message));
        }
        return new Result<>(CODE_SUCCESS, null);
    }

    public static synchronized void setChattingAccount(String contact) {
        chattingAccount = contact;
        Map<String, Integer> counts = account == null ? null : unread.get(account);
        if (counts != null && counts.remove(contact) != null) notifyAll(recentObservers, recentList());
    }

    public static synchronized InvocationFuture<List<IMMessage>> history(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        if (account == null) return new Result<>(CODE_NOT_LOGGED_IN, null);
        String contact = anchor.getSessionId();
        boolean older = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> found = new ArrayList<>();
        for (IMMessage message : messages) {
            String from = message.getFromAccount(), to = receivers.get(message);
            boolean inSession = from.equals(account) && to.equals(contact) || from.equals(contact) && to.equals(account);
            if (inSession && (older ? message.getTime() <= anchor.getTime() : message.getTime() >= anchor.getTime())) {
                found.add(message);
            }
        }
        found.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
        List<IMMessage> page = new ArrayList<>(older
                ? found.subList(Math.max(0, found.size() - limit), found.size())
                : found.subList(0, Math.min(limit, found.size())));
        if (!asc) Collections.reverse(page);
        return new Result<>(CODE_SUCCESS, page);
    }

    public static synchronized InvocationFuture<List<RecentContact>> recentContacts() {
        if (account == null) return new Result<>(CODE_NOT_LOGGED_IN, null);
        return new Result<>(CODE_SUCCESS, recentList());
    }

    public static synchronized int totalUnread() {
        int total = 0;
        Map<String, Integer> counts = account == null ? null : unread.get(account);
        if (counts != null) for (int count : counts.values()) total += count;
        return total;
    }

    public static synchronized InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (account == null) return new Result<>(CODE_NOT_LOGGED_IN, null);
        users.computeIfAbsent(account, k -> new HashMap<>()).putAll(fields);
        return new Result<>(CODE_SUCCESS, null);
    }

    /** The profile fields last set for account, as the IM server keeps them. */
    public static synchronized Map<UserInfoFieldEnum, Object> userInfo(String account) {
        return new HashMap<>(users.getOrDefault(account, Collections.emptyMap()));
    }

    public static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) observers.add(observer);
        else observers.remove(observer);
    }

    private static void notifyArrived(List<IMMessage> arrived) {
        Map<String, Integer> counts = unread.get(account);
        if (counts != null && !MsgService.MSG_CHATTING_ACCOUNT_NONE.equals(chattingAccount)) counts.remove(chattingAccount);
        List<RecentContact> changed = new ArrayList<>();
        for (IMMessage message : arrived) changed.add(contact(message));
        notifyAll(receiveObservers, arrived);
        notifyAll(recentObservers, changed);
    }

    private static RecentContact contact(IMMessage last) {
        Map<String, Integer> counts = unread.get(account);
        Integer count = counts == null ? null : counts.get(last.getSessionId());
        return new RecentContact(last, count == null ? 0 : count);
    }

    private static List<RecentContact> recentList() {
        Map<String, IMMessage> lastByContact = new LinkedHashMap<>();
        for (IMMessage message : messages) {
            if (account.equals(message.getFromAccount()) || account.equals(receivers.get(message))) {
                IMMessage last = lastByContact.get(message.getSessionId());
                if (last == null || last.getTime() <= message.getTime()) lastByContact.put(message.getSessionId(), message);
            }
        }
        List<RecentContact> contacts = new ArrayList<>();
        for (IMMessage last : lastByContact.values()) contacts.add(contact(last));
        contacts.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return contacts;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        notifyAll(statusObservers, code);
    }

    private static <T> void notifyAll(List<Observer<T>> observers, T event) {
        for (Observer<T> observer : observers) onMain(() -> observer.onEvent(event));
    }

    private static void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /** A call's outcome, handed to the callback on the main thread. */
    private static final class Result<T> implements InvocationFuture<T> {
        private final int code;
        private final T value;

        Result(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            onMain(() -> {
                if (code == CODE_SUCCESS) callback.onSuccess(value);
                else callback.onFailed(code);
            });
        }
    }
}
