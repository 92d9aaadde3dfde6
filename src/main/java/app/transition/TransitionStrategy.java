package app.transition;

import android.view.ViewGroup;

//捕获属性并计算transition开始延迟的策略
public abstract class TransitionStrategy {

    //实现检测不同属性变化从View转移到TransitionValues中
    public abstract void captureValues(TransitionValues transitionValues);
    //获得状态变化值
    public abstract String[] getTransitionProperties();

    //根据startValues和endValues计算开始延迟
    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition,
                                       TransitionValues startValues, TransitionValues endValues);

}
