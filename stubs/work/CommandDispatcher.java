package work;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for WorkManager's command dispatcher: a queue of command intents, each with its start
 * id in the extra "startId".
 */
public final class CommandDispatcher {

    public final ArrayList<Intent> commands = new ArrayList<>();

    public void add(Intent intent, int startId) {
        commands.add(intent.putExtra("startId", startId));
    }
}
