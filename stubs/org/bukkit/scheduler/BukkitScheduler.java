// Stand-in for Bukkit's BukkitScheduler: repeating tasks run on the stand-in server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record Task(Runnable runnable, long first, long period) {
	}

	private final Map<Integer, Task> tasks = new HashMap<>();
	private int lastId;
	private long now;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.put(++lastId, new Task(runnable, now + Math.max(1, delay), period));
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public void tick() {
		now++;
		for (Task task : new ArrayList<>(tasks.values())) {
			if (now >= task.first() && (now - task.first()) % task.period() == 0) {
				task.runnable().run();
			}
		}
	}
}
