/*
 * A TransitionSet preset in its constructor with ordering 1 and three children: Fade(2),
 * ChangeBounds, then Fade(1).
 */
package app.transition;

public class DefaultTransitions extends TransitionSet {
    public DefaultTransitions(){
        super();
        initTransitions();
    }

    public final void initTransitions() {
        setOrdering(1);
        addTransition(new Fade(2));
        addTransition(new ChangeBounds());
        addTransition(new Fade(1));
    }

}
