// Stand-in for the game's launcher and Forge's loader, not their code.
package net.minecraftforge.fml.loading

import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.data.DataGenerator
import net.minecraft.item.Item
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.EventBus
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext
import net.minecraftforge.registries.ForgeRegistry
import net.minecraftforge.registries.IForgeRegistry

/** The registries that the loaded mods filled, and their event bus. */
class Game(
    val blocks: IForgeRegistry<Block>, val items: IForgeRegistry<Item>, val tileEntityTypes: IForgeRegistry<TileEntityType<*>>,
    val modEventBus: IEventBus
)

object Launcher {
    /**
     * Constructs each class marked @Mod beside a META-INF/mods.toml, then posts the registry
     * events: blocks, items, tile entity types.
     */
    fun load(): Game {
        val bus = EventBus()
        // Every mod here shares one context and bus, unlike Forge, which gives each mod its own
        // mod event bus.
        FMLJavaModLoadingContext.current = FMLJavaModLoadingContext(bus)
        modClasses().forEach {
            it.getDeclaredConstructor().newInstance()
            println("Loaded mod ${it.getAnnotation(Mod::class.java).value}")
        }
        val blocks = ForgeRegistry<Block>()
        Blocks.vanilla.forEach(blocks::register)
        val game = Game(blocks, ForgeRegistry(), ForgeRegistry(), bus)
        bus.post(RegistryEvent.Register(Block::class.java, game.blocks))
        bus.post(RegistryEvent.Register(Item::class.java, game.items))
        bus.post(RegistryEvent.Register(TileEntityType::class.java, game.tileEntityTypes))
        return game
    }

    private fun modClasses(): List<Class<*>> {
        val loader = Launcher::class.java.classLoader
        return loader.getResources("META-INF/mods.toml").toList().flatMap { toml ->
            val root = Paths.get(toml.toURI()).parent.parent
            Files.walk(root).use { files -> files.map { root.relativize(it).toString() }.filter { it.endsWith(".class") }.toList() }
        }.map { Class.forName(it.removeSuffix(".class").replace(File.separatorChar, '.'), false, loader) }
            .filter { it.isAnnotationPresent(Mod::class.java) }
    }

    /** Loads the mod, has it add its data providers, and runs them into output. */
    fun runData(output: Path) {
        val generator = DataGenerator(output)
        load().modEventBus.post(GatherDataEvent(generator))
        generator.run()
    }

    /**
     * Runs one console command in the world: setblock x y z id, tick [n], or get x y z. Gives
     * what it prints, if anything.
     */
    fun command(game: Game, world: World, line: String): String? {
        val words = line.trim().split(Regex("\\s+"))
        fun pos() = BlockPos(words[1].toInt(), words[2].toInt(), words[3].toInt())
        return when {
            words[0] == "setblock" && words.size == 5 -> {
                val block = game.blocks.getValue(ResourceLocation(words[4])) ?: return "Unknown block: ${words[4]}"
                world.func_175656_a(pos(), block.defaultState)
                null
            }
            words[0] == "tick" && words.size <= 2 -> {
                repeat(words.getOrNull(1)?.toInt() ?: 1) { world.tick() }
                null
            }
            words[0] == "get" && words.size == 4 -> world.func_180495_p(pos()).let { "$it ${it.func_177230_c().func_149750_m(it)}" }
            else -> "Malformed command: $line"
        }
    }

    /** With "data <folder>", a data run into that folder; else the mod in a world, a command a line from standard input. */
    @JvmStatic fun main(args: Array<String>) {
        if (args.firstOrNull() == "data") return runData(Paths.get(args[1]))
        val game = load()
        val world = World()
        System.`in`.bufferedReader().lineSequence().filter { it.isNotBlank() }.forEach { line ->
            val reply = try {
                command(game, world, line)
            } catch (e: NumberFormatException) {
                "Malformed command: $line"
            }
            reply?.let(::println)
        }
    }
}
