package com.chat.cirlce.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy; the kill methods finish activities and take them off the stack at once, so two
 * killTopActivity calls in a row close two screens.
 */
public class AppManger {

    private static AppManger instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManger() {
    }

    public static synchronized AppManger getAppManager() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack without finishing it.
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Finishes the activity added last. Does nothing when the stack is empty.
     */
    public void killTopActivity() {
        if (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            activity.finish();
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void killActivity(Class<?> cls) {
        ArrayList<Activity> killed = new ArrayList<>();
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                killed.add(activity);
            }
        }
        for (Activity activity : killed) {
            activity.finish();
        }
    }
}
