// Stand-in for Minecraft's ResourceManager (host): resource pack folders, a later pack overriding an earlier one.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;
import java.util.List;

public record ResourceManager(List<Path> packs) {}
