/*
 * Handles the /op and /deop commands, but only for senders that are operators. /op <player>
 * toggles operator status for an online player whose entry in the shared OpPlayer table is
 * ALLOWED. /op manager add|del|check sets a player's entry to LISTED or ALLOWED, or reports it.
 * Entries are put in as ALLOWED on join and at plugin enable and are removed on quit, so a listing
 * lasts only while the player stays online.
 */
package me.lordania;

import me.lordania.manager.OpPlayer;
import me.lordania.manager.OpType;
import me.lordania.prefixes.Prefixes;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Cmds - Command Executor
 * Handles Op/Deop Command Executor
 *
 */
public class Cmds implements CommandExecutor {

    /**
     * Suppresses the deprecation warning for Server.getPlayer(String), which looks up online
     * players by name.
     */
    @SuppressWarnings("deprecation")
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Non-operators get no reply at all, and the method still returns true.
        if(sender.isOp()) {

            if (cmd.getName().equalsIgnoreCase("op")) {
                if (args.length < 1) {
                    sender.sendMessage(Prefixes.ERROR.getPrefix() + "/op <<player>|manager> <...>");
                    return true;
                }

                // "manager" is always read as the subcommand, so a player with that name can't be
                // toggled through /op.
                if(args[0].equalsIgnoreCase("manager")) {
                    if(args.length < 2) {
                        sender.sendMessage(Prefixes.ERROR.getPrefix() + "/op manager <add|del|check> <player>");
                        return true;
                    }
                    if(args[1].equalsIgnoreCase("add")) {
                        if(args.length < 3) {
                            sender.sendMessage(Prefixes.ERROR.getPrefix() + "/op manager add <player>");
                            return true;
                        }
                        // Null here means no online player matched the name, which gives the
                        // "Player is null" error.
                        Player p = Bukkit.getServer().getPlayer(args[2]);
                        if(p != null) {
                            // Only an ALLOWED player can be listed; a LISTED player or one missing
                            // from the table falls through to "already listed".
                            if(OpPlayer.isAllowed(p)) {
                                // Operator status is removed before listing, so a listed player is
                                // not left as an operator.
                                if(OpPlayer.checkOp(p)) {
                                    OpPlayer.op(p, false);
                                    sender.sendMessage(Prefixes.OPREMOVE.getPrefix() + "Op has been toggled for " + p.getDisplayName());
                                    p.sendMessage(Prefixes.OPREMOVE.getPrefix() + "Op has been toggled.");
                                }
                                // HashMap.replace only changes an existing key, so this has effect
                                // only for a player already in the table.
                                OpPlayer.replace(p, OpType.LISTED);
                                sender.sendMessage(Prefixes.OPREMOVE.getPrefix() + p.getDisplayName() + " has been listed.");
                                p.sendMessage(Prefixes.OPREMOVE.getPrefix() + "You have been listed.");
                            } else {
                                sender.sendMessage(Prefixes.ERROR.getPrefix() + "That player is already listed.");
                            }
                        } else {
                            sender.sendMessage(Prefixes.ERROR.getPrefix() + "Player is null: " + args[2]);
                        }
                        return true;
                    } else if(args[1].equalsIgnoreCase("del")) {
                        if(args.length < 3) {
                            sender.sendMessage(Prefixes.ERROR.getPrefix() + "/op manager del <player>");
                            return true;
                        }
                        Player p = Bukkit.getServer().getPlayer(args[2]);
                        if(p != null) {
                            // isAllowed is also false for a player missing from the table; replace
                            // then adds no entry for them.
                            if(!OpPlayer.isAllowed(p)) {
                                OpPlayer.replace(p, OpType.ALLOWED);
                                sender.sendMessage(Prefixes.OPADD.getPrefix() + p.getDisplayName() + " has been removed from the list.");
                                p.sendMessage(Prefixes.OPADD.getPrefix() + "You have been removed from the list.");
                            } else {
                                sender.sendMessage(Prefixes.ERROR.getPrefix() + "That player is already allowed.");
                            }
                        } else {
                            sender.sendMessage(Prefixes.ERROR.getPrefix() + "Player is null: " + args[2]);
                        }
                        return true;
                    } else if(args[1].equalsIgnoreCase("check")) {
                        if(args.length < 3) {
                            sender.sendMessage(Prefixes.ERROR.getPrefix() + "/op manager check <player>");
                            return true;
                        }
                        Player p = Bukkit.getServer().getPlayer(args[2]);
                        if(p != null) {
                            // getType gives null for a player absent from the table, which prints
                            // as "null".
                            sender.sendMessage(Prefixes.DEBUG.getPrefix() + "Status of " + p.getDisplayName() + ": " + OpPlayer.getType(p));
                        } else {
                            sender.sendMessage(Prefixes.ERROR.getPrefix() + "Player is null: " + args[2]);
                        }
                        return true;
                    } else {
                        sender.sendMessage(Prefixes.ERROR.getPrefix() + "/op manager <add|del|check> <player>");
                        return true;
                    }
                }

                // Reached only when args[0] is not "manager"; the name is resolved the same way as
                // in the subcommands.
                Player p = Bukkit.getServer().getPlayer(args[0]);
                if (p != null) {
                    // Listed players and players missing from the table can't be toggled.
                    if(OpPlayer.isAllowed(p)) {
                        // Toggle: a non-operator is opped, an operator is deopped, and both sides
                        // are told.
                        if (!OpPlayer.checkOp(p)) {
                            OpPlayer.op(p, true);
                            sender.sendMessage(Prefixes.OPADD.getPrefix() + "Op has been toggled for " + p.getDisplayName());
                            p.sendMessage(Prefixes.OPADD.getPrefix() + "Op has been toggled.");
                        } else {
                            OpPlayer.op(p, false);
                            sender.sendMessage(Prefixes.OPREMOVE.getPrefix() + "Op has been toggled for " + p.getDisplayName());
                            p.sendMessage(Prefixes.OPREMOVE.getPrefix() + "Op has been toggled.");
                        }
                    } else {
                        sender.sendMessage(Prefixes.ERROR.getPrefix() + "Player is present on list: " + p.getDisplayName());
                    }
                } else {
                    sender.sendMessage(Prefixes.ERROR.getPrefix() + "Player is null: " + args[0]);
                }

            }

            // This check is not chained to the op check with else, but the two names can't both
            // match.
            if(cmd.getName().equalsIgnoreCase("deop")) {
                sender.sendMessage(Prefixes.DEBUG.getPrefix() + "This command is disabled.");
            }

        }
        // Returning true on every path means Bukkit never shows the command's usage message;
        // errors are sent by hand above.
        return true;
    }

}
