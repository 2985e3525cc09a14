/*
 * Handles an op-only command that builds a named weapon for an online player and adds it to that
 * player's inventory. onCommand reads three arguments: a target player name, a magic index into
 * magics and a weapon index into swords. The magic index becomes both a lore line and the item's
 * custom model data. The weapon index picks the Material and supplies the name text from swords.
 * Non-player senders and non-op players get no item, and only non-op players get a reply.
 */
package me.garbetix.garbetix.commands;

import java.util.ArrayList;
import java.util.List;

import me.garbetix.garbetix.GarbeTix;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveSword implements CommandExecutor {
    /**
     * Indexed by the second argument, which the regex check in onCommand limits to 0 through 10,
     * matching these eleven entries.
     */
    String[] magics = {"nothing", "emberhowl", "frostglide", "choruscast", "stormsurge (lowtiergod)", "stoneshield", "lifedrain", "echosurge", "ironforge", "venomstrike", "nightveil"};

    /**
     * Indexed by the weapon number: entries 0 to 4 line up with the Material branches in
     * onCommand, and entry 5 with the golden sword fallback.
     */
    String[] swords = {"wooden sword", "iron sword", "diamond sword", "netherite sword", "netherite axe", "golden sword"};
    private final GarbeTix main;
    public GiveSword(GarbeTix main) {
        this.main = main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player plr = (Player)sender;
            // Resolving the player only when at least three args exist lets the later reads of
            // args[1] and args[2] go without length checks.
            Player plrtogive = args.length < 3 ? null : Bukkit.getPlayer(args[0]);
            if (plr.isOp()) {
                // Shows the usage for too few args, an offline player or a magic outside 0 to 10.
                if (plrtogive == null || !args[1].matches("10|[0-9]")) {
                    return false;
                }
                Material swordtype = Material.WOODEN_SWORD;
                plr.sendMessage("gave you the sword!");

                System.out.println(args[2]);
                // Weapon choice compares exact strings, so "03" or "7" both fall through to the
                // golden sword.
                if (args[2].equals("0")) {
                    swordtype = Material.WOODEN_SWORD;
                    System.out.println("wooden sword");
                } else if (args[2].equals("1")) {
                    swordtype = Material.IRON_SWORD;
                    System.out.println("iron sword");
                } else if (args[2].equals("2")) {
                    swordtype = Material.DIAMOND_SWORD;
                    System.out.println("diamond sword");
                } else if (args[2].equals("3")) {
                    swordtype = Material.NETHERITE_SWORD;
                    System.out.println("netherite sword");
                } else if (args[2].equals("4")) {
                    swordtype = Material.NETHERITE_AXE;
                     System.out.println("netherite axe");
                } else {
                    swordtype = Material.GOLDEN_SWORD;
                    // Any other weapon arg names the golden sword, index 5.
                    args[2] = "5";
                }
                System.out.println(swordtype);
                ItemStack item = new ItemStack(swordtype);
                Inventory inv = plrtogive.getInventory();
                final List<String> loresList = new ArrayList<String>(); // lore lines
                loresList.add("a sword of great power in");
                loresList.add(magics[Integer.parseInt(args[1])]);
                // args[2] now holds only "0" to "5", so parseInt cannot throw and the index stays
                // inside swords.
                loresList.add(swords[Integer.parseInt(args[2])]);
                loresList.add("original owner: " + plrtogive.getName());
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName("arcane " + swords[Integer.parseInt(args[2])]);
                // The same magic number feeds lore and model data, e.g. args[1] "3" gives the lore
                // line "choruscast" and custom model data 3.
                meta.setCustomModelData(Integer.parseInt(args[1]));
                meta.setLore(loresList);
                item.setItemMeta(meta);
                inv.addItem(item);
                return true;
            }
            else {
                plr.sendMessage("i have lost the ability to can. you are not an op");
                return true;
            }
        }
        // Non-player senders get true, so Bukkit shows no usage text and no item is made.
        return true;
    }
}
