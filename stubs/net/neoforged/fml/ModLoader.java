// Stand-in for NeoForge's mod loader: loads a package of the mod file that holds META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import java.nio.file.*;
import java.util.stream.Stream;

import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	public static void load(String modPackage) throws Exception {
		IEventBus modBus = BusBuilder.builder().build();
		Path root = Path.of(ModLoader.class.getResource("/META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		try (Stream<Path> files = Files.walk(root.resolve(modPackage.replace('.', '/')))) {
			for (Path file : (Iterable<Path>) files.filter(file -> file.toString().endsWith(".class"))::iterator) {
				Class<?> c = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
				// The Dist value of @EventBusSubscriber is ignored, so client-only subscribers
				// load too; NeoForge skips subscribers meant for the other side.
				if (c.isAnnotationPresent(Mod.class))
					c.getConstructor(IEventBus.class).newInstance(modBus);
				else if (c.isAnnotationPresent(EventBusSubscriber.class))
					(c.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
			}
		}
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new EntityAttributeModificationEvent());
	}
}
