// Stand-in for Forge's DeferredRegister: entries are made on the RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modId) { return new DeferredRegister<>(); }
    public void register(IEventBus bus) { bus.register(this); }
    @SubscribeEvent public void addEntries(RegisterEvent event) { entries.forEach(RegistryObject::updateReference); }
    /**
     * Duplicate names are accepted here; Forge throws on them.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(supplier);
        entries.add(object);
        return object;
    }
}
