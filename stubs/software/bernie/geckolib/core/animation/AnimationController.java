// Stand-in for GeckoLib's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;
    /**
     * Animatable and transition ticks are ignored; GeckoLib blends over those ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) { this.name = name; this.handler = handler; }
    public String getName() { return name; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    public void setAnimation(RawAnimation animation) { currentAnimation = animation; }
    public PlayState process() { return handler.handle(new AnimationState<>(this)); }
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationState<A> state);
    }
}
