// Stand-in for GeckoLib's RawAnimation.
package software.bernie.geckolib.core.animation;

import java.util.*;

public record RawAnimation(List<Stage> stages) {
    public static RawAnimation begin() { return new RawAnimation(new ArrayList<>()); }
    public RawAnimation thenLoop(String animationName) { stages.add(new Stage(animationName, true)); return this; }
    public record Stage(String animationName, boolean loops) {}
}
