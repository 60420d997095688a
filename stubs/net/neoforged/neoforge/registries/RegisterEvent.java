// Stand-in for NeoForge's RegisterEvent, posted once for all registries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/**
 * Empty event type, lacking the register and getRegistryKey methods that NeoForge's RegisterEvent
 * provides.
 */
public class RegisterEvent extends Event {
}
