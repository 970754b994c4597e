// Stand-in for Bukkit's BukkitScheduler: repeating tasks run on the stand-in server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record Task(Runnable runnable, long first, long period) {
	}

	private final List<Task> tasks = new ArrayList<>();
	private long now;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, now + Math.max(1, delay), period));
		return tasks.size();
	}

	public void cancelAllTasks() {
		tasks.clear();
	}

	public void tick() {
		now++;
		for (Task task : new ArrayList<>(tasks)) {
			if (now >= task.first() && (now - task.first()) % task.period() == 0) {
				task.runnable().run();
			}
		}
	}
}
