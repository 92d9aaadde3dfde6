/*
 * Runs an animated transition on a ViewGroup by capturing its values before a change and again on
 * the next frame. beginDelayedTransition marks the root pending, clones the transition, pauses
 * ones already running there, captures with flag true, exits and clears the current Scene, then
 * registers a SceneRootListener. At the next pre-draw the listener unregisters, records the clone
 * in the current thread's per-root list, captures with flag false, resumes the older ones and
 * plays it; a detach first instead resumes them and clears values. pendingSceneRoots is one static
 * list for all threads; the running map is per thread and weakly held.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.collection.KeyedMap;
import app.core.view.ViewStateUtils;

//场景管理类
public class TransitionManager {

    //Transition类默认存放DefaultTransitions类
    public static Transition defaultTransition = new DefaultTransitions();

    //线程隔离的WeakReference<KeyedMap<ViewGroup, ArrayList<Transition>>>
    public static ThreadLocal<WeakReference<KeyedMap<ViewGroup, ArrayList<Transition>>>>  runningTransitions = new ThreadLocal<>();

    //在OnPreDrawnListener被注册，但未调用这个函数
    public static ArrayList<ViewGroup> pendingSceneRoots = new ArrayList<>();

    /**
     * Does nothing unless the root has been laid out and is not already pending, so a second call
     * for the same root before its next pre-draw is dropped along with its transition; a null
     * transition means defaultTransition.
     */
    public static void beginDelayedTransition(final ViewGroup trageSceneRoot, Transition transition){

        //如果pendingScereRoots数组尚未记录该ViewGroup，且该ViewGroup已经布局完成时向pendingSceneRoots中添加
        if (!pendingSceneRoots.contains(trageSceneRoot) && ViewStateUtils.isLaidOut(trageSceneRoot)){
            // Marking the root pending here is what blocks repeat calls, and onPreDraw only plays
            // if it can still remove the root from this list.
            pendingSceneRoots.add(trageSceneRoot);

            //克隆一个该动画的副本
            if (transition == null) {
                transition = defaultTransition;
            }
            // Work goes to the clone, so captured values and the end listener never land on the
            // shared static defaultTransition or on the caller's object.
            Transition transitionClone = transition.clone();

            //捕获场景的(变化的)属性
            sceneChangeSetup(trageSceneRoot, transitionClone);

            //清除该ViewGroup的当前场景
            Scene.setCurrentScene(trageSceneRoot, null);

            //运行该transition对应的动画
            sceneChangeRunTransition(trageSceneRoot, transitionClone);

        }

    }

    //捕获场景的(变化的)属性
    public static void sceneChangeSetup(final ViewGroup sceneRoot, final Transition transition) {

        //暂停sceneRoot场景上进行的transition
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        // Every transition listed for this root on the current thread is paused; they are resumed
        // in onPreDraw or onViewDetachedFromWindow.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                runningTransition.pause(sceneRoot);
            }
        }

        //捕获场景中变化的属性
        if (transition != null) {
            transition.captureValues(sceneRoot, true);
        }

        //调用该场景退出事件(如果存在)
        Scene previousScene = Scene.getCurrentScene(sceneRoot);
        // This reads the scene before beginDelayedTransition sets it to null, so the previous
        // scene's exit still runs.
        if (previousScene != null) {
            previousScene.exit();
        }

    }

    //场景的变化动画实现
    public static void sceneChangeRunTransition(final ViewGroup sceneRoot, final Transition transition){

        if (transition != null && sceneRoot != null) {

            //创建OnPreDrawnListener
            TransitionManager.SceneRootListener Listener = new TransitionManager.SceneRootListener(transition, sceneRoot);

            //给该场景添加Listener
            sceneRoot.addOnAttachStateChangeListener(Listener);

            //给该场景树的OnPreDrawnListeners集合添加Listener
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(Listener);

        }

    }

    //最核心的开启ViewTree动画的地方
    public static class SceneRootListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

        public Transition transition;
        public ViewGroup sceneRoot;

        public SceneRootListener(Transition transition, ViewGroup sceneRoot){
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        /**
         * Both callbacks call this first, so after either one fires neither runs again for this
         * listener.
         */
        public final void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        //OnPreDrawListener

        @Override
        public boolean onPreDraw() {
            removeListeners();

            //如果pendingSceneRoots中已经没有该场景，直接结束
            if (!pendingSceneRoots.remove(sceneRoot)) {
                // ArrayList.remove returns false when the root is absent, e.g. after a detach
                // removed it, and then nothing plays; returning true still lets the frame draw.
                return true;
            }

            //更新当前帧的动画，从上一帧的动画复制
            //getRunningTransitions() -> runningTransitions.get() -> WeakReference<KeyedMap<ViewGroup, ArrayList<Transition>>> -> transitionsByRoot
            final KeyedMap<ViewGroup, ArrayList<Transition>> transitionsByRoot = getRunningTransitions();
            ArrayList<Transition> currentTransitions = transitionsByRoot.get(sceneRoot);
            ArrayList<Transition> previousTransitions = null;
            // First transition for this root on this thread: an empty list is created and stored
            // in the map.
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<>();
                transitionsByRoot.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The snapshot is taken before the new transition is added, so only the older
                // ones, paused during setup, are resumed below.
                previousTransitions = new ArrayList<>(currentTransitions);
            }
            currentTransitions.add(transition);//存放该transition

            //动画结束时从列表中移除该transition
            transition.addListener(new TransitionListener() {
                // On end the transition takes itself out of the root's list in the map captured
                // here and drops this listener, so it fires once.
                @Override
                public void onTransitionEnd(Transition transition) {
                    ArrayList<Transition> currentTransitions = transitionsByRoot.get(sceneRoot);
                    currentTransitions.remove(transition);//移除该transition
                    transition.removeListener(this);//移除该监听
                }
            });

            //捕获变化属性
            transition.captureValues(sceneRoot, false);

            //恢复之前的transition
            if (previousTransitions != null) {
                for (Transition pt : previousTransitions) {
                    pt.resume(sceneRoot);
                }
            }
            //调用动画
            transition.playTransition(sceneRoot);

            return true;
        }

        //OnAttachStateChangeListener

        @Override
        public void onViewAttachedToWindow(View view) {

        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Detach before any pre-draw: the listeners go, the root leaves pendingSceneRoots so
            // beginDelayedTransition accepts it again, paused transitions resume, and values are
            // cleared with flag true, the same flag used in the setup capture.
            removeListeners();

            pendingSceneRoots.remove(sceneRoot);

            ArrayList<Transition> currentTransitions = getRunningTransitions().get(sceneRoot);
            // The new transition is not in this list, because it is only added in onPreDraw, which
            // has not run.
            if (currentTransitions != null && currentTransitions.size() > 0) {
                for (Transition t : currentTransitions) {
                    t.resume(sceneRoot);
                }
            }

            transition.clearValues(true);
        }

    }

    //当前线程的runningTransitions
    public static KeyedMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        //runningTransitions.get() -> WeakReference<KeyedMap<ViewGroup, ArrayList<Transition>>>
        WeakReference<KeyedMap<ViewGroup, ArrayList<Transition>>> runningTransitions = TransitionManager.runningTransitions.get();

        // Since the map is only weakly held, it can be collected once no caller holds it; a new
        // empty map then replaces it, so this never returns null.
        KeyedMap<ViewGroup, ArrayList<Transition>> transitionsByRoot = null;
        if (runningTransitions != null) {
            transitionsByRoot = runningTransitions.get();
        }

        if (transitionsByRoot == null) {
            transitionsByRoot = new KeyedMap<>();
            runningTransitions = new WeakReference<>(transitionsByRoot);
            TransitionManager.runningTransitions.set(runningTransitions);
        }

        return transitionsByRoot;
    }

}
