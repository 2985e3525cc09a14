/*
 * Runs a Bukkit plugin that gives each first-time player a wooden sword tagged with a random magic
 * number, posts chat notices on join, kick and respawn, and turns that number into special hit
 * effects. The plugin's FileConfiguration is shared by every handler. onEnable fills in the
 * default switches and messages and saves them, and each handler checks its switch again on every
 * event. The custom model data set at join links the two halves: swordSwing reads it from the
 * attacker's held item to pick which effect runs.
 */
package me.garbetix.garbetix;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.garbetix.garbetix.commands.GiveSword;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Vibration;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public final class GarbeTix extends JavaPlugin implements Listener {
/**
 * Taken from getConfig() when the field is initialised, so this is the same in-memory
 * configuration that saveConfig writes out in onEnable.
 */
FileConfiguration config = getConfig();
    /**
     * Indexed by the magic number stored as custom model data, so the order must match the
     * numbered branches in swordSwing. For example, index 1 is fire and index 10 is shadow.
     */
    String[] magics = new String[]{
      "nothing",
      "emberhowl",
      "frostglide",
      "choruscast",
      "stormsurge (lowtiergod)",
      "stoneshield",
      "lifedrain",
      "echosurge",
      "ironforge",
      "venomstrike",
      "nightveil"};


    /**
     * Defaults must be added before saveConfig. With copyDefaults(true), any key missing from the
     * file is written with its default, while values already in the file are kept.
     */
    @Override
    public void onEnable() {
        config.options().copyDefaults(true);
        config.addDefault("welcomer-module", true);
        config.addDefault("kick-shaming", true);
        config.addDefault("kick-shaming-message","what a noob");
        config.addDefault("respawn-module",true);
        config.addDefault("respawn-message","returned from the dead");
        config.addDefault("magic-swords", true);
        config.addDefault("fire-magic", true);
        config.addDefault("ice-magic", true);
        config.addDefault("tp-magic", true);
        config.addDefault("lightning-magic", true);
        config.addDefault("earth-magic", true);
        config.addDefault("blood-magic", true);
        config.addDefault("sound-magic", true);
        config.addDefault("metal-magic", true);
        config.addDefault("poison-magic", true);
        config.addDefault("shadow-magic", true);
        saveConfig();
        if (config.getBoolean("magic-swords")){
        }
        System.out.println("hi sisters");
        // Throws a NullPointerException if "givesword" is not declared as a command for this
        // plugin, because getPluginCommand then returns null.
        getServer().getPluginCommand("givesword").setExecutor(new GiveSword(this));
        // Without this registration none of the handlers below would receive events.
        getServer().getPluginManager().registerEvents(this, this);

    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event){Player plr = event.getPlayer();
        System.out.println("someone joined the server");
        // hasPlayedBefore is false only on a player's first join, so each player gets one sword
        // however often they return.
        if (plr.hasPlayedBefore() == false){
            int max = 9;
            int min = 1;
            Random rand = new Random();
            // nextInt(9) gives 0 to 8, and adding min gives 1 to 9. For example, a draw of 3 gives
            // 4, which is lightning. The join path therefore never hands out index 0 or index 10.
            int rando = rand.nextInt((max - min) + 1) + min;
            System.out.println("new player was given a sword");
            plr.sendMessage("you have been given the wooden sword with magical properties");
            ItemStack item = new ItemStack(Material.WOODEN_SWORD);
            Inventory inv = plr.getInventory();

            List<String> loresList = new ArrayList<String>();
            loresList.add("a sword of great power in");
            // The same rando picks the lore name here and the custom model data below, so the text
            // shown on the sword matches the effect it triggers.
            loresList.add(magics[rando]);
            loresList.add("original owner: " + plr.getName());

            ItemMeta meta = item.getItemMeta();
            meta.setDisplayName("arcane wooden sword"); //set name
            meta.setCustomModelData(rando);

            meta.setLore(loresList); //set lore

            item.setItemMeta(meta); //set meta


            inv.addItem(item);
        }
         // Runs for every join, new or returning, and replaces the server's default join message
         // rather than adding a second one.
         if (config.getBoolean("welcomer-module")){
        event.setJoinMessage(ChatColor.DARK_AQUA + " <" + ChatColor.AQUA + "BROODIN" + ChatColor.DARK_AQUA + "> " + ChatColor.RED +"welcome to the server, " + ChatColor.BOLD + ChatColor.GOLD + plr.getName());}

    }
    @EventHandler
    public void kickShaming(PlayerKickEvent event){
        if(config.getBoolean("kick-shaming")){
        Player kicked = event.getPlayer();
        String kickedname = kicked.getName();
        // Read on every kick, so the current value in the configuration is used. The text is
        // appended after "was kicked." without any colour reset.
        String kickmessage = (config.getString("kick-shaming-message"));
        Bukkit.broadcastMessage(ChatColor.DARK_AQUA + " <" + ChatColor.AQUA + "BROODIN" + ChatColor.DARK_AQUA + "> " + ChatColor.AQUA + kickedname + ChatColor.RESET + " was kicked. " + kickmessage);}
    }
    @EventHandler
    public void respawnAlert(PlayerRespawnEvent event){
        if(config.getBoolean("respawn-module")){
            Player plr = event.getPlayer();
            String respawnMessage =  (config.getString("respawn-message"));
            // Broadcast to all online players, naming the player who respawned and followed by the
            // configured respawn message.
            Bukkit.broadcastMessage(ChatColor.DARK_AQUA + " <" + ChatColor.AQUA + "BROODIN" + ChatColor.DARK_AQUA + "> " + ChatColor.AQUA + plr.getName() + ChatColor.RESET + " " + respawnMessage);}
    }



    /**
     * Each branch below scales the damage that is about to be applied. Because they call setDamage
     * on the event, other plugins may still change the value, or cancel the hit, afterwards.
     */
    @EventHandler
    public void swordSwing(EntityDamageByEntityEvent event){
        if(config.getBoolean("magic-swords")){
            Entity damaged = event.getEntity();
            Player plr;
            // Hits from arrows, mobs and other non-player damagers return here, so the magic
            // applies only to direct melee by a player.
            if (event.getDamager() instanceof Player) {// check if damager is a Player
                plr = (Player) event.getDamager();}
            else {
                return;
            }
            ItemStack iteminhand = plr.getItemInHand();
            // An empty hand yields no meta. Only the custom model data number is checked, not the
            // material, so any held item carrying a matching number triggers the effect.
            ItemMeta meta = iteminhand.getItemMeta();
            // only items carrying custom model data can be magic swords
            if (meta == null || !meta.hasCustomModelData()) {
                return;
            }
            if (meta.getCustomModelData() == 1 && config.getBoolean("fire-magic") == true){ //FIRE SWORD
                Location loc = event.getEntity().getLocation();
                // The check uses the attacker's own freeze ticks, not the target's. A 5 damage hit
                // becomes 7 normally, or 6 while the attacker is freezing.
                if (plr.getFreezeTicks() > 0){
                   event.setDamage(event.getDamage() * 1.2);
                }
                else{
                   event.setDamage(event.getDamage() * 1.4);
                }
                // 60 ticks is about three seconds of burning at 20 ticks per second.
                damaged.setFireTicks(60);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.RED, Color.AQUA, 3);
                // Player.spawnParticle shows the particles only to that attacking player, not to
                // anyone else nearby.
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 50, dustTransition);
            }
            else if(meta.getCustomModelData() == 2 && config.getBoolean("ice-magic") == true){ //ICE SWORD
                Location loc = event.getEntity().getLocation().add(0,1,0);
                event.setDamage(event.getDamage() * 1.15);
                // Sets the target's freeze counter to 120 ticks, which the fire and lightning
                // branches check when the frozen player is the attacker.
                damaged.setFreezeTicks(120);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.BLUE, Color.SILVER, 3);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 50, dustTransition);
            }
            else if(meta.getCustomModelData() == 3 && config.getBoolean("tp-magic") == true){ //TP SWORD
                Location loc = event.getEntity().getLocation();
                event.setDamage(event.getDamage() * 1.2);
                damaged.playEffect(EntityEffect.TELEPORT_ENDER);
                // loc was captured before the teleport, so the particles appear where the target
                // stood rather than three blocks up.
                damaged.teleport(damaged.getLocation().add(0,3,0));
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.PURPLE, Color.FUCHSIA, 4);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 50, dustTransition);
            }
            else if (meta.getCustomModelData() == 4 && config.getBoolean("lightning-magic") == true) { //LIGHTNING SWORD
                Location loc = event.getEntity().getLocation().add(0,0,0);
                if (plr.getFreezeTicks() > 0){
                    event.setDamage(event.getDamage() * 1.2);
                }
                else{
                    event.setDamage(event.getDamage() * 1.6);
                }
                damaged.playEffect(EntityEffect.SHIELD_BREAK);
                // strikeLightningEffect only shows the flash and plays the sound. It deals no
                // damage and starts no fire, so the bonus comes only from the multiplier.
                plr.getWorld().strikeLightningEffect(loc);
                // The cost falls on the attacker: Slowness at amplifier 1, which is level II, for
                // 40 ticks.
                plr.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,40,1));
                plr.playEffect(EntityEffect.VILLAGER_SPLASH);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.YELLOW, Color.BLACK, 5);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 20, dustTransition);
            }

            else if(meta.getCustomModelData() == 5 && config.getBoolean("earth-magic") == true){ //EARTH SWORD
                Location loc = event.getEntity().getLocation().add(0,0,0);
                // When the attacker is not freezing the multiplier is 1, so the damage is left as
                // it was.
                if (plr.getFreezeTicks() > 0){
                    event.setDamage(event.getDamage() * 1.3);
                }
                else{
                    event.setDamage(event.getDamage() * 1);
                }
                damaged.playEffect(EntityEffect.ARMOR_STAND_HIT);
                // Each block's state is captured before it is turned to dirt, which is what lets
                // the delayed task restore the original block. This covers one block above the
                // target's feet and the block at its feet.
                Block block = plr.getWorld().getBlockAt(damaged.getLocation().add(0,1,0));
                BlockState state = block.getState();
                block.setType(Material.DIRT);
                Block block2 = plr.getWorld().getBlockAt(loc);
                BlockState state2 = block2.getState();
                block2.setType(Material.DIRT);
                damaged.setGlowing(true);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.GREEN, Color.BLACK, 3);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 50, dustTransition);
                // Runs on the main thread after 20 ticks, about one second, ending the glow and
                // putting back what each block held, unless an earlier task has replaced its dirt.
                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    public void run() {
                        if (block.getType() == Material.DIRT){ state.update(true);}
                        if (block2.getType() == Material.DIRT){ state2.update(true);}
                        damaged.setGlowing(false);
                    }
                }, 20);
            }
            else if (meta.getCustomModelData() == 6 && config.getBoolean("blood-magic") == true){ //BLOOD SWORD
                Location loc = event.getEntity().getLocation();
                if (plr.getFreezeTicks() > 0){
                    event.setDamage(event.getDamage() * 1.3);
                }
                else{
                    event.setDamage(event.getDamage());
                }
                // Heals the attacker by a third of the damage only when the result stays at or
                // below 20. For example, 6 damage heals 2, but at 19 health, 19 + 2 = 21, so no
                // healing happens at all.
                if(plr.getHealth() + (event.getDamage() / 3) <= 20.0){
                    plr.setHealth(plr.getHealth() + (event.getDamage() / 3));}
                damaged.playEffect(EntityEffect.ENTITY_POOF);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.RED, Color.GREEN, 6);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 20, dustTransition);
                plr.spawnParticle(Particle.HEART, loc, 10);
            }
            else if (meta.getCustomModelData() == 7 && config.getBoolean("sound-magic") == true){ //SOUND SWORD
                Location loc = event.getEntity().getLocation().add(0.1,0.1,0.1);
                event.setDamage(event.getDamage() * 1.1);
                damaged.playEffect(EntityEffect.GUARDIAN_TARGET);
                plr.playEffect(EntityEffect.SHIELD_BLOCK);
                // Invulnerability is cleared by the task scheduled just below, so the attacker is
                // shielded for 10 ticks, about half a second.
                plr.setInvulnerable(true);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.BLUE, Color.BLACK, 3);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 50, dustTransition);
                // Unlike the dust particles, this vibration is spawned in the world, so all nearby
                // players see it travel from the attacker's chest to the target over 20 ticks.
                Vibration vibration = new Vibration((plr.getLocation()).add(0,1, 0), new Vibration.Destination.EntityDestination(damaged), 20);
                plr.getWorld().spawnParticle(Particle.VIBRATION, plr.getLocation(), 5, vibration);

                Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                    public void run() {
                        plr.setInvulnerable(false);
                    }
                }, 10);
            }
            else if (meta.getCustomModelData() == 8 && config.getBoolean("metal-magic") == true){ //METAL SWORD
                Location loc = event.getEntity().getLocation();
                // This branch checks the attacker's fire ticks instead of freeze ticks: ×1.3 while
                // burning, otherwise ×1.5.
                if (plr.getFireTicks() > 0){
                    event.setDamage(event.getDamage() * 1.3);
                }
                else{
                    event.setDamage(event.getDamage() * 1.5);
                }
                // The ratio falls as the damage grows. For example, 6 damage gives 6 / 3 = 2, and
                // 9 damage gives 9 / 6 = 1.5.
                double calcul = (event.getDamage() / (event.getDamage() - 3));
                // getDurability returns the damage the item has taken, so subtracting lowers that
                // wear. With wear 10 and calcul 1.5, the result 8.5 is cast to 8.
                iteminhand.setDurability((short) (iteminhand.getDurability() - calcul));
                damaged.playEffect(EntityEffect.ENTITY_POOF);
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.SILVER, Color.BLACK, 2);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 60, dustTransition);
                plr.spawnParticle(Particle.HEART, loc, 10);
            }
            else if (meta.getCustomModelData() == 9 && config.getBoolean("poison-magic") == true){ //POISON SWORD
                Location loc = event.getEntity().getLocation();
                event.setDamage(event.getDamage() * 1.1);
                damaged.playEffect(EntityEffect.ENTITY_POOF);
                // Potion effects exist only on living entities, so a hit on something like an item
                // frame skips the poison.
                if (damaged instanceof LivingEntity livdmg){
                    livdmg.addPotionEffect(new PotionEffect(PotionEffectType.POISON,40,1));}
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.GREEN, Color.GRAY, 3);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 50, dustTransition);
            }
            else if (meta.getCustomModelData() == 10 && config.getBoolean("shadow-magic") == true){ //SHADOW SWORD
                Location loc = event.getEntity().getLocation().add(0,0,0);
                // Divides instead of multiplying, so this sword deals less damage. For example, 23
                // becomes 20.
                event.setDamage(event.getDamage() / 1.15);
                int max = 5;
                int min = 0;
                Random rand = new Random();
                // Each offset is 0 to 5 on its own, so the target moves only toward positive x and
                // z, by at most five blocks on each axis.
                int x = rand.nextInt((max - min) + 1) + min;
                int z = rand.nextInt((max - min) + 1) + min;
                damaged.playEffect(EntityEffect.TELEPORT_ENDER);
                // Location.add changes loc in place, so the particles below spawn at the target's
                // new position, not its old one.
                damaged.teleport(loc.add(x,0,z));
                if (damaged instanceof LivingEntity livingEntity){
                    livingEntity.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS,60,0));}
                Particle.DustTransition dustTransition = new Particle.DustTransition(Color.BLACK, Color.SILVER, 5);
                plr.spawnParticle(Particle.DUST_COLOR_TRANSITION, loc, 20, dustTransition);
            }

        }
    }
}
