/*
 * Fixed table of the slayer tasks the plug-in fights. Each entry holds the name the task is
 * assigned under, the NPC's name, the area to fight in and the ids of the gear it needs. fromName
 * maps a name to an entry, isGearReady tests worn items only, and toString gives the task name.
 */
package slayer.skipper.task;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.items.Equipment;

/**
 * The slayer tasks the plug-in fights: the monster's name, where it is and what is worn for it.
 */
@Getter
@RequiredArgsConstructor
public enum HuntTarget {
    // ice coolers are used on lizards, not worn
    LIZARDS("Lizards", "Lizard", new WorldArea(3395, 3025, 31, 31, 0), List.of()),
    /**
     * Needs item 4166. CheckingTask accepts it worn or carried, while isGearReady accepts it only
     * worn.
     */
    BANSHEES("Banshees", "Banshee", new WorldArea(3430, 3530, 21, 31, 0), List.of(4166)),
    COWS("Cows", "Cow", new WorldArea(3253, 3255, 13, 43, 0), List.of());

    /**
     * Compared without regard to case by fromName, and returned by toString.
     */
    private final String name;
    private final String npcName;
    /**
     * The tests walk to the area's centre. For LIZARDS (x 3395, y 3025, 31 wide, 31 high) that is
     * (3395 + 31 / 2, 3025 + 31 / 2) = (3410, 3040).
     */
    private final WorldArea area;
    /**
     * An empty list means nothing to check, so both CheckingTask and isGearReady pass.
     */
    private final List<Integer> gearIds;

    /**
     * @return the target the game's message names, ignoring case, or null when the plug-in has none
     */
    public static HuntTarget fromName(String name) {
        // Scans every entry in order. A null name matches none, because equalsIgnoreCase returns
        // false for null.
        for (HuntTarget target : values()) {
            if (target.name.equalsIgnoreCase(name)) {
                return target;
            }
        }
        return null;
    }

    public boolean isGearReady() {
        // Worn items only, unlike CheckingTask, which also accepts the inventory. allMatch on an
        // empty list gives true.
        return gearIds.stream().allMatch(id -> Equipment.getFirst(item -> item.getId() == id) != null);
    }

    @Override
    public String toString() {
        return name;
    }
}
