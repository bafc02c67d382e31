/*
 * Fixed list of slayer masters, each with the tile the bot walks to when hunting there. The
 * settings default to DURADEL.
 */
package slayer.skipper.task;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.coords.WorldPoint;

/**
 * The slayer masters, each with a point beside the master.
 */
@Getter
@RequiredArgsConstructor
public enum TaskMaster {
    /**
     * The same tile the example scene puts the player on.
     */
    TURAEL(new WorldPoint(2930, 3536, 0)),
    MAZCHNA(new WorldPoint(3510, 3507, 0)),
    VANNAKA(new WorldPoint(3146, 9913, 0)),
    CHAELDAR(new WorldPoint(2445, 4431, 0)),
    NIEVE(new WorldPoint(2433, 3423, 0)),
    /**
     * The only point on plane 1. distanceTo from any plane-0 tile gives Integer.MAX_VALUE.
     */
    DURADEL(new WorldPoint(2869, 2982, 1)),
    KONAR(new WorldPoint(1308, 3786, 0)),
    KRYSTILIA(new WorldPoint(3109, 3514, 0));

    private final WorldPoint location;
}
