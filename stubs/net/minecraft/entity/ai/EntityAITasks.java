// Stand-in for Minecraft 1.7.10: only what this mod calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** Tasks by priority; a task runs unless a running task of higher priority shares its mutex bits. */
public class EntityAITasks {
    private final List<Entry> tasks = new ArrayList<Entry>();

    private static class Entry {
        final int priority;
        final EntityAIBase action;
        boolean running;

        Entry(int priority, EntityAIBase action) {
            this.priority = priority;
            this.action = action;
        }
    }

    public void func_75776_a(int priority, EntityAIBase task) {
        int i = 0;
        while (i < tasks.size() && tasks.get(i).priority <= priority) i++;
        tasks.add(i, new Entry(priority, task));
    }

    /**
     * Start and stop checks run every tick here; Minecraft runs the full check only every third
     * tick and also respects tasks that cannot be interrupted.
     */
    public void func_75774_a() {
        for (Entry e : tasks) {
            if (e.running) {
                if (e.action.func_75253_b() && free(e)) continue;
                e.action.func_75251_c();
                e.running = false;
            }
            if (free(e) && e.action.func_75250_a()) {
                e.action.func_75249_e();
                e.running = true;
            }
        }
        for (Entry e : tasks) if (e.running) e.action.func_75246_d();
    }

    private boolean free(Entry e) {
        for (Entry o : tasks)
            if (o != e && o.running && o.priority <= e.priority && (o.action.func_75247_h() & e.action.func_75247_h()) != 0) return false;
        return true;
    }
}
