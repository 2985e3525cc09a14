/*
 * Drives the plug-in through Server console lines and checks what players hear and hold, their
 * health and effects, blocks, and the saved config.yml. start writes config.yml first when a yaml
 * is passed, then builds the Server, which enables the plug-in and takes over the static Bukkit
 * server, and replays the lines; run feeds further lines to that same server. The fields config
 * and server point at the latest start, so a test that starts twice inspects only the second
 * server afterwards. heard joins all of a player's messages with newlines and strips colour codes,
 * so expectations are plain text in arrival order.
 */
package me.garbetix.garbetix;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import me.garbetix.garbetix.commands.GiveSword;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

// Each test starts the stand-in server, which loads GarbeTix, in a new folder under target/.
class GarbeTixTest {
    /**
     * Set on every start, even when no yaml is written, so a test can read the file the plug-in
     * left behind.
     */
    Path config;
    Server server;

    // A yaml that is not null is written to config.yml first.
    void start(String yaml, String... lines) throws Exception {
        // createTempDirectory fails if target does not exist yet; each call makes a new folder, so
        // no config.yml carries over between starts.
        Path folder = Files.createTempDirectory(Path.of("target"), "server");
        config = folder.resolve("plugins/GarbeTix/config.yml");
        if (yaml != null) {
            // The plug-in folder does not exist yet in the new directory, so it is made before the
            // file is written.
            Files.createDirectories(config.getParent());
            Files.writeString(config, yaml);
        }
        server = new Server(folder.toFile());
        run(lines);
    }

    void run(String... lines) {
        for (String line : lines) {
            server.console(line);
        }
    }

    Player player(String name) {
        return server.getPlayer(name);
    }

    String heard(String name) {
        return ChatColor.stripColor(String.join("\n", player(name).getReceivedMessages()));
    }

    @Test
    void enableWritesTheDefaultsKeepsEditedValuesAndRegistersGivesword() throws Exception {
        // Only kick-shaming is written; the other keys asserted below must have been added from
        // the plug-in's defaults, while the edited false survives.
        start("kick-shaming: false\n");
        Map<String, Object> saved = new Yaml().load(Files.readString(config));
        // remove checks each known key and drops it, so after these three checks only the switches
        // are left in the map.
        assertEquals(false, saved.remove("kick-shaming"));
        assertEquals("what a noob", saved.remove("kick-shaming-message"));
        assertEquals("returned from the dead", saved.remove("respawn-message"));
        // The 13 remaining keys must all be true, so adding or dropping a default switch changes
        // this count.
        assertEquals(13, saved.size());
        assertTrue(saved.values().stream().allMatch(Boolean.TRUE::equals));
        assertInstanceOf(GiveSword.class, server.getPluginCommand("givesword").getExecutor());
    }

    @Test
    void aNewPlayerGetsOneArcaneSwordAndTheWelcome() throws Exception {
        // The second join has hasPlayedBefore set, so only the first may give a sword; the empty
        // slot 1 checks that.
        start(null, "join Alex", "quit Alex", "join Alex");
        ItemStack sword = player("Alex").getInventory().getItem(0);
        ItemMeta meta = sword.getItemMeta();
        int magic = meta.getCustomModelData();
        // Any magic from 1 to 9 is accepted, and magics.get(magic - 1) maps it to its lore line,
        // so model data 2 expects frostglide.
        assertTrue(magic >= 1 && magic <= 9);
        List<String> magics = List.of("emberhowl", "frostglide", "choruscast", "stormsurge (lowtiergod)", "stoneshield",
                "lifedrain", "echosurge", "ironforge", "venomstrike");
        assertEquals(List.of("a sword of great power in", magics.get(magic - 1), "original owner: Alex"), meta.getLore());
        assertEquals("arcane wooden sword", meta.getDisplayName());
        assertEquals(Material.WOODEN_SWORD, sword.getType());
        assertNull(player("Alex").getInventory().getItem(1));
        String welcome = "\n <BROODIN> welcome to the server, Alex";
        // Two joins give two welcomes but one sword message, and the plain joined-the-game line
        // never reaches Alex.
        assertEquals("you have been given the wooden sword with magical properties" + welcome + welcome, heard("Alex"));
    }

    @Test
    void kicksAndRespawnsAreAnnounced() throws Exception {
        start(null, "join Alex", "join Bob", "kick Bob cheating", "respawn Alex");
        // endsWith skips the sword and welcome messages that the joins sent first.
        assertTrue(heard("Alex").endsWith(" <BROODIN> Bob was kicked. what a noob\n <BROODIN> Alex returned from the dead"));
    }

    @Test
    void switchedOffModulesLeaveTheDefaults() throws Exception {
        start("welcomer-module: false\nkick-shaming: false\nrespawn-module: false\n", "join Alex", "join Bob", "kick Bob", "respawn Alex");
        // With the modules off, the default join lines are broadcast, and the kick and respawn add
        // nothing after them.
        assertTrue(heard("Alex").endsWith("properties\nAlex joined the game\nBob joined the game"));
    }

    @Test
    void giveswordGivesOnlyForAnOperator() throws Exception {
        // Bob is not an op, so his command gives nothing; Alex is made op only before his own
        // command.
        start(null, "join Alex", "join Bob", "Bob /givesword Alex 1 1", "op Alex", "Alex /givesword Bob 2 3");
        assertTrue(heard("Bob").endsWith("i have lost the ability to can. you are not an op"));
        // Slot 0 holds each player's join sword, so a given sword lands in slot 1.
        assertNull(player("Alex").getInventory().getItem(1));
        assertTrue(heard("Alex").endsWith("gave you the sword!"));
        ItemStack sword = player("Bob").getInventory().getItem(1);
        ItemMeta meta = sword.getItemMeta();
        assertEquals(Material.NETHERITE_SWORD, sword.getType());
        assertEquals("arcane netherite sword", meta.getDisplayName());
        assertEquals(List.of("a sword of great power in", "frostglide", "netherite sword", "original owner: Bob"), meta.getLore());
        assertEquals(2, meta.getCustomModelData());
        // Too few args and an offline player both fail, while weapon x still succeeds and gives
        // the golden sword.
        run("Alex /givesword Bob", "Alex /givesword Carl 1 1", "Alex /givesword Bob 1 x");
        String usage = "\n/givesword <player> <magic 0-10> <weapon 0-5>";
        // Each false result adds the usage line once, between the two successes.
        assertTrue(heard("Alex").endsWith("gave you the sword!" + usage + usage + "\ngave you the sword!"));
        // Bob's third sword, the golden one from weapon x, lands in slot 2.
        assertEquals("arcane golden sword", player("Bob").getInventory().getItem(2).getItemMeta().getDisplayName());
    }

    // Alex, hurt to 14 by a mob, hits Bob for 10 with each magic in turn.
    @Test
    void eachMagicChangesAHitAndLeavesItsMark() throws Exception {
        // Expected damage to Bob per magic from a hit of 10, so magic 2 expects 20 - 11.5 = 8.5
        // health, and magic 10 about 8.70 damage, leaving about 11.30.
        double[] damage = {14, 11.5, 12, 16, 10, 10, 11, 15, 11, 10 / 1.15};
        for (int magic = 1; magic <= 10; magic++) {
            // A new server per magic keeps one round's effects out of the next; the sword goes to
            // slot 1 because slot 0 holds the join sword.
            start(null, "join Alex", "join Bob", "op Alex", "spawn Zombie", "hit Zombie Alex 6",
                    "Alex /givesword Alex " + magic + " 1", "hold Alex 1", "hit Alex Bob 10");
            Player alex = player("Alex");
            Player bob = player("Bob");
            Location at = bob.getLocation();
            World world = bob.getWorld();
            assertEquals(20 - damage[magic - 1], bob.getHealth(), 1e-9, "magic " + magic);
            switch (magic) {
                case 1 -> assertEquals(60, bob.getFireTicks());
                case 2 -> assertEquals(120, bob.getFreezeTicks());
                // Bob starts at y 64, so 67 means the hit lifted him by 3.
                case 3 -> assertEquals(67, at.getY());
                case 4 -> assertEquals(PotionEffectType.SLOW, alex.getActivePotionEffects().get(0).type());
                case 5 -> {
                    Block feet = world.getBlockAt(at);
                    // at.add changes at itself, so head is the block one above feet; at is a copy,
                    // so Bob does not move.
                    Block head = world.getBlockAt(at.add(0, 1, 0));
                    // Glow and both dirt blocks must last 19 ticks and be gone on the 20th.
                    run("tick 19");
                    assertTrue(bob.isGlowing() && feet.getType() == Material.DIRT && head.getType() == Material.DIRT);
                    run("tick 1");
                    assertFalse(bob.isGlowing() || feet.getType() == Material.DIRT || head.getType() == Material.DIRT);
                    // Water placed at the feet must still be there after two more hits and their
                    // ticks pass.
                    feet.setType(Material.WATER);
                    run("hit Alex Bob 1", "tick 10", "hit Alex Bob 1", "tick 20");
                    assertEquals(Material.WATER, feet.getType());
                }
                // Alex, at 14 before the hit, gains a third of the 10 damage.
                case 6 -> assertEquals(14 + 10 / 3.0, alex.getHealth(), 1e-9);
                case 7 -> {
                    run("tick 9");
                    assertTrue(alex.isInvulnerable());
                    run("tick 1");
                    assertFalse(alex.isInvulnerable());
                }
                case 8 -> assertEquals(-1, alex.getItemInHand().getDurability());
                case 9 -> assertEquals(PotionEffectType.POISON, bob.getActivePotionEffects().get(0).type());
                default -> {
                    assertEquals(PotionEffectType.BLINDNESS, bob.getActivePotionEffects().get(0).type());
                    // at was read after the hit, so these bounds check where Bob was moved.
                    assertTrue(at.getX() >= 0 && at.getX() <= 5 && at.getZ() >= 0 && at.getZ() <= 5);
                }
            }
            // A minecart is not alive; no magic may fail on it.
            server.getPluginManager().callEvent(new EntityDamageByEntityEvent(alex, new Entity("Cart", at), 10));
        }
    }

    // Bob's ice sword freezes Alex before his fire hit; Bob's fire sword burns him before his metal hit.
    @Test
    void aFrozenOrBurningAttackerGetsTheSmallerBonus() throws Exception {
        // Bob gets ice in slot 1 and fire in slot 2; Alex gets fire in slot 1 and metal in slot 2.
        start(null, "join Alex", "join Bob", "op Alex", "Alex /givesword Bob 2 1", "Alex /givesword Bob 1 1",
                "Alex /givesword Alex 1 1", "Alex /givesword Alex 8 1", "hold Bob 1", "hold Alex 1", "hit Bob Alex 1", "hit Alex Bob 10");
        // Bob ends at 8, so Alex's fire hit of 10 counts as 12 here, against 14 on Bob in the
        // magic test.
        assertEquals(8, player("Bob").getHealth(), 1e-9);
        // respawn Bob only resets his health to 20, so 7 left means 13 damage, below the 15 metal
        // does in the magic test.
        run("hold Bob 2", "hold Alex 2", "hit Bob Alex 1", "respawn Bob", "hit Alex Bob 10");
        assertEquals(7, player("Bob").getHealth(), 1e-9);
    }

    @Test
    void mobsPlainItemsAndSwitchedOffMagicLeaveHitsUnchanged() throws Exception {
        // Slot 5 is empty, so the second hit is bare-handed; 10 + 5 + 4 unchanged leaves Bob at 20
        // - 19 = 1.
        start("fire-magic: false\n", "join Alex", "join Bob", "op Alex", "spawn Zombie", "Alex /givesword Alex 1 1",
                "hold Alex 1", "hit Alex Bob 10", "hold Alex 5", "hit Alex Bob 5", "hit Zombie Bob 4");
        assertEquals(1, player("Bob").getHealth(), 1e-9);
        // A second start replaces server and config, and with magic-swords off the hit of 10
        // leaves Bob at 10.
        start("magic-swords: false\n", "join Alex", "join Bob", "hit Alex Bob 10");
        assertEquals(10, player("Bob").getHealth(), 1e-9);
    }
}
