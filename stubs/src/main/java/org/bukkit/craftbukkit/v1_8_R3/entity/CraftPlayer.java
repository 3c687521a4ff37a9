// Stand-in for CraftBukkit 1.8.8's class of this name: a player of the stand-in server.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import standin.StandInPlayer;

public class CraftPlayer extends StandInPlayer {

    private final EntityPlayer handle;

    public CraftPlayer(String name, UUID id, Set<String> permissions) {
        super(name, id, permissions);
        handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
