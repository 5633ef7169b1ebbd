// Stand-in for Minecraft's GoalSelector: there is no goal AI to run them.
package net.minecraft.world.entity.ai.goal;

public class GoalSelector {
    public void m_25352_(int priority, Goal goal) {}
}
