// Part of the stand-in server (see README): a player with a name, a UUID and the permissions it joined with.
package standin;

import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;

public abstract class StandInPlayer implements Player {

    private final String name;
    private final UUID id;
    private final Set<String> permissions;

    protected StandInPlayer(String name, UUID id, Set<String> permissions) {
        this.name = name;
        this.id = id;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public void sendMessage(String message) {
        StandInServer.server.print(name + ": " + message);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }
}
