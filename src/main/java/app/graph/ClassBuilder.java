/*
 * Turns the fields and methods collected for one type into a ClassInfo. Each concrete method's
 * blocks lose their empty members, are renumbered and frozen into a BasicBlock graph. The blocks
 * are then ordered so that each one falls through to its primary successor where it can, and they
 * are emitted with a branch reversal or an added goto where it cannot. Fields are split into
 * static and instance lists. build needs built to be true, reads owner, context, sourceFile and
 * maxStack, and caches its result in classInfo.
 */
package app.graph;

import assembler.Assembler;
import assembler.CodeAttribute;
import assembler.CodeItem;
import assembler.Emitter;
import assembler.JumpInstruction;
import assembler.Label;
import assembler.Opcode;
import assembler.Opcodes;

import attributes.AttributeSet;

import blocks.BasicBlock;
import blocks.BlockArray;
import blocks.Instruction;
import blocks.InstructionList;
import blocks.OperandList;
import blocks.Position;

import classfile.ClassBody;
import classfile.ClassInfo;
import classfile.FieldInfo;
import classfile.MethodInfo;

import collections.IntList;

import config.SettingNetworkConfig;

import constants.Constant;
import constants.FieldRefConstant;
import constants.MethodRefConstant;
import constants.StringConstant;
import constants.TypeConstant;

import factories.ComponentFactories;

import labels.BlockLabels;

import output.CodeOutput;

import settings.SettingMainConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import state.ListState;

import app.pellavia.util.AppUtils;

import v4.ContentCardCatalogKey;

public final class ClassBuilder {
    /**
     * Must be true before build runs, or build throws and reports the member keys already
     * collected.
     */
    public boolean built;
    /**
     * Its pool constant becomes the type constant of the built ClassInfo.
     */
    public final PlaylistDataResponse type;
    /**
     * Supplies the attribute set passed to ClassInfo, so it must be non-null by the first build.
     */
    public ContentDetailSerializer context;
    /**
     * Its pool constant is passed to ClassInfo right after the flags value, so it must be non-null
     * by the first build.
     */
    public PlaylistDataResponse owner;
    /**
     * Wrapped in a StringConstant and stored as the class's source name.
     */
    public String sourceFile;
    /**
     * Despite its name, build passes this value to ClassInfo in the flags position.
     */
    public int maxStack;
    /**
     * Null until the first successful build, which fills it. Every later build returns this same
     * object without reading the maps again.
     */
    public ClassInfo classInfo;

    /**
     * Maps keys to Slot values. LinkedHashMap keeps insertion order, so fields reach the class
     * body in the order they were added.
     */
    public final LinkedHashMap fields = new LinkedHashMap();
    /**
     * Maps keys to ProcessingHandle values, iterated in insertion order when methods are added to
     * the class body.
     */
    public final LinkedHashMap methods = new LinkedHashMap();

    public ClassBuilder(PlaylistDataResponse type) {
        this.type = type;
    }

    public static PlaylistDataResponse getOwner(ClassBuilder builder) {
        return builder.owner;
    }

    public static ContentDetailSerializer getContext(ClassBuilder builder) {
        return builder.context;
    }

    /**
     * Returns the live map, so callers that add entries change what a later first build will emit.
     */
    public static LinkedHashMap getMethods(ClassBuilder builder) {
        return builder.methods;
    }

    public static LinkedHashMap getFields(ClassBuilder builder) {
        return builder.fields;
    }

    /**
     * The work runs only on the first call. Each method is assembled through an Assembler, and the
     * resulting MethodInfo and FieldInfo objects are placed in the class body.
     */
    public final ClassInfo build() {
        if (!this.built) {
            String message = "Undeclared type " + type + " declares members: " + fields.keySet() + " " + methods.keySet();
            throw new IllegalStateException(message);
        }

        // One options object is created per call and shared by the Assembler of every method built
        // in it.
        SettingMainConfig options = new SettingMainConfig(2);
        options.kind = 13;
        TypeConstant typeConstant = type.pool;
        if (classInfo == null) {
            int flagsValue = maxStack;
            TypeConstant ownerConstant = owner.pool;
            AttributeSet attributes = context.attributes;
            StringConstant source = new StringConstant(sourceFile);
            classInfo = new ClassInfo(typeConstant, flagsValue, ownerConstant, attributes, source);
            for (ProcessingHandle method : (Collection<ProcessingHandle>) methods.values()) {
                int flags = method.flags;
                CollectSuspendLambda header = method.header;
                MethodInfo methodInfo;
                // Only methods with neither bit 0x400 nor bit 0x100 set get a code body; all
                // others get a MethodInfo with null code.
                if ((flags & 0x400) == 0 && (flags & 0x100) == 0) {
                    ListState listState = method.listState;
                    // Blocks and variables are read only after the list state has been prepared,
                    // and prepare runs at most once per state.
                    if (!listState.prepared) {
                        listState.prepare();
                    }
                    List blockList = (List) listState.blocks;

                    // Drop empty blocks, route successor links past them and number the rest
                    Iterator iterator = blockList.iterator();
                    int nextId = 0;
                    while (iterator.hasNext()) {
                        Block block = (Block) iterator.next();
                        if (block.instructions.isEmpty()) {
                            iterator.remove();
                            continue;
                        }
                        // Each extra successor that is empty is replaced by its own primary
                        // successor until a non-empty block is reached. For example, A to E1
                        // (empty) to E2 (empty) to B becomes A to B.
                        for (int i = 0; i < block.extraSuccessors.size(); i++) {
                            while (((Block) block.extraSuccessors.get(i)).instructions.isEmpty()) {
                                List successors = block.extraSuccessors;
                                successors.set(i, ((Block) successors.get(i)).primarySuccessor);
                            }
                        }
                        // The primary and alternate links are shortened the same way, so no
                        // remaining block points at a block removed from the list.
                        while (true) {
                            Block primary = block.primarySuccessor;
                            if (primary == null || !primary.instructions.isEmpty()) {
                                break;
                            }
                            block.primarySuccessor = block.primarySuccessor.primarySuccessor;
                        }
                        while (true) {
                            Block alternate = block.alternateSuccessor;
                            if (alternate == null || !alternate.instructions.isEmpty()) {
                                break;
                            }
                            block.alternateSuccessor = block.alternateSuccessor.primarySuccessor;
                        }
                        // Ids are dense, from 0 up, in list order after removal, so each block's
                        // id equals its index in blockList, which the next loop relies on.
                        int id = nextId + 1;
                        block.id = nextId;
                        nextId = id;
                    }

                    int blockCount = blockList.size();
                    BlockArray blockArray = new BlockArray(blockCount);
                    for (int i = 0; i < blockList.size(); i++) {
                        Block block = (Block) blockList.get(i);
                        ArrayList instructions = block.instructions;
                        int instructionCount = instructions.size();
                        // The mutable ArrayList is copied into an InstructionList, which is frozen
                        // right after so the graph cannot be changed later.
                        InstructionList instructionList = new InstructionList(instructionCount);
                        for (int j = 0; j < instructions.size(); j++) {
                            instructionList.set(j, (Instruction) instructions.get(j));
                        }
                        instructionList.mutable = false;
                        // Successor order is extra successors, then primary, then alternate.
                        // Layout falls back to index 0 when there is no primary.
                        IntList successors = new IntList(4);
                        for (Block successor : (List<Block>) block.extraSuccessors) {
                            successors.add(successor.id);
                        }
                        Block primary = block.primarySuccessor;
                        int primaryId;
                        if (primary != null) {
                            primaryId = primary.id;
                            successors.add(primaryId);
                        } else {
                            // -1 marks a block with no primary successor, and layout and emission
                            // test for that value.
                            primaryId = -1;
                        }
                        Block alternate = block.alternateSuccessor;
                        if (alternate != null) {
                            successors.add(alternate.id);
                        }
                        successors.mutable = false;
                        int blockId = block.id;
                        blockArray.set(i, new BasicBlock(blockId, instructionList, successors, primaryId));
                        blockArray.cache = -1;
                    }

                    ContentCardCatalogKey graph = new ContentCardCatalogKey(blockArray);
                    int frameSize = 0;
                    // The frame size is the sum of slot counts over all variables. For example,
                    // variables taking 1 and 2 slots give 3.
                    for (Variable variable : (List<Variable>) listState.variables) {
                        frameSize += variable.type.storageType.slotCount();
                    }
                    Assembler assembler = new Assembler(graph, frameSize, options);
                    BlockArray graphBlocks = (BlockArray) graph.blocks;
                    int length = graphBlocks.items.length;
                    // One int per 32 labels, rounded up. For example, a label limit of 40 gives
                    // (40 + 31) >> 5 = 2 words.
                    int words = graphBlocks.labelLimit() + 31 >> 5;
                    int[] pending = new int[words];
                    int[] visiting = new int[words];
                    // Every block label is marked as waiting for placement. For example, label 37
                    // sets bit 5 of word 1.
                    for (int i = 0; i < length; i++) {
                        int blockLabel = ((BasicBlock) graphBlocks.get(i)).label;
                        int word = blockLabel >> 5;
                        pending[word] = 1 << (blockLabel & 0x1f) | pending[word];
                    }

                    // Order the blocks so that each one is followed by its primary successor where possible
                    int[] order = new int[length];
                    // The outer loop starts a new chain at a label, first walking back to its
                    // earliest fall-through predecessor. It places the chain, then restarts from
                    // the lowest label still pending, until no label remains.
                    int label = graph.entryLabel;
                    int orderSize = 0;
                    while (label != -1) {
                        search: while (true) {
                            // Predecessor lists and exit blocks are built only once and cached on
                            // the graph. Blocks with no successors count as exits.
                            if ((IntList) graph.exits == null) {
                                int labelLimit = graphBlocks.labelLimit();
                                IntList[] predecessors = new IntList[labelLimit];
                                IntList exits = new IntList(10);
                                int count = graphBlocks.items.length;
                                for (int i = 0; i < count; i++) {
                                    BasicBlock block = (BasicBlock) graphBlocks.get(i);
                                    IntList successors = block.successors;
                                    int successorCount = successors.size;
                                    int blockLabel = block.label;
                                    if (successorCount == 0) {
                                        exits.add(blockLabel);
                                    } else {
                                        for (int j = 0; j < successorCount; j++) {
                                            int successor = successors.get(j);
                                            IntList list = predecessors[successor];
                                            if (list == null) {
                                                list = new IntList(10);
                                                predecessors[successor] = list;
                                            }
                                            list.add(blockLabel);
                                        }
                                    }
                                }
                                // Each predecessor list is sorted ascending and frozen, which
                                // makes the back-walk below try lower labels first.
                                for (int i = 0; i < labelLimit; i++) {
                                    IntList list = predecessors[i];
                                    if (list != null) {
                                        list.ensureMutable();
                                        if (!list.sorted) {
                                            Arrays.sort(list.values, 0, list.size);
                                            list.sorted = true;
                                        }
                                        list.mutable = false;
                                    }
                                }
                                exits.ensureMutable();
                                if (!exits.sorted) {
                                    Arrays.sort(exits.values, 0, exits.size);
                                    exits.sorted = true;
                                }
                                exits.mutable = false;
                                int entry = graph.entryLabel;
                                // The entry block gets an empty list when nothing jumps to it, so
                                // looking it up never hits the missing-block error below.
                                if (predecessors[entry] == null) {
                                    predecessors[entry] = IntList.EMPTY;
                                }
                                graph.predecessors = predecessors;
                                graph.exits = exits;
                            }
                            // A null list means no block jumps to this label and it is not the
                            // entry, so it is reported in hex.
                            IntList predecessors = ((IntList[]) graph.predecessors)[label];
                            if (predecessors == null) {
                                String message = "no such block: ".concat(ComponentFactories.hex(label));
                                throw new RuntimeException(message);
                            }
                            // Walk back to a pending predecessor that falls through to this block
                            int predecessorCount = predecessors.size;
                            // Scanning stops at the first predecessor already marked as visiting.
                            // That bounds the walk around a cycle of primary successors.
                            for (int i = 0; i < predecessorCount; i++) {
                                int predecessor = predecessors.get(i);
                                if (AppUtils.isSet(visiting, predecessor)) {
                                    break;
                                }
                                if (AppUtils.isSet(pending, predecessor) && graphBlocks.byLabel(predecessor).primarySuccessor == label) {
                                    int word = predecessor >> 5;
                                    visiting[word] = 1 << (predecessor & 0x1f) | visiting[word];
                                    label = predecessor;
                                    continue search;
                                }
                            }
                            // The label is placed, and its pending and visiting bits are cleared.
                            // The next block is the sole successor; with several, it is the
                            // primary or else the first successor. If that block is already
                            // placed, the trace tries the primary, then the first pending
                            // successor in list order, and otherwise ends.
                            trace: while (label != -1) {
                                int word = label >> 5;
                                int bits = pending[word];
                                int mask = ~(1 << (label & 0x1f));
                                pending[word] = bits & mask;
                                visiting[word] = mask & visiting[word];
                                order[orderSize] = label;
                                orderSize++;
                                BasicBlock block = graphBlocks.byLabel(label);
                                IntList successors = block.successors;
                                int successorCount = successors.size;
                                int primary = block.primarySuccessor;
                                BasicBlock next;
                                if (successorCount != 0) {
                                    if (successorCount != 1) {
                                        // For example, successors [3, 1] with primary 1 continue
                                        // at 1, and the same successors with primary -1 continue
                                        // at 3.
                                        if (primary != -1) {
                                            next = graphBlocks.byLabel(primary);
                                        } else {
                                            next = graphBlocks.byLabel(successors.get(0));
                                        }
                                    } else {
                                        next = graphBlocks.byLabel(successors.get(0));
                                    }
                                } else {
                                    next = null;
                                }
                                if (next == null) {
                                    break;
                                }
                                label = next.label;
                                if (AppUtils.isSet(pending, label)) {
                                    continue;
                                }
                                if (primary != label && primary >= 0 && AppUtils.isSet(pending, primary)) {
                                    label = primary;
                                    continue;
                                }
                                int count = successors.size;
                                for (int i = 0; i < count; i++) {
                                    label = successors.get(i);
                                    if (AppUtils.isSet(pending, label)) {
                                        continue trace;
                                    }
                                }
                                label = -1;
                            }
                            // Continue with the lowest block label still pending
                            for (int i = 0; i < words; i++) {
                                int bits = pending[i];
                                if (bits != 0) {
                                    int lowest = Integer.numberOfTrailingZeros(bits);
                                    if (lowest == 32) {
                                        lowest = -1;
                                    }
                                    if (lowest >= 0) {
                                        label = (i << 5) + lowest;
                                        break search;
                                    }
                                }
                            }
                            // Nothing is pending any more, so -1 ends the outer loop.
                            label = -1;
                            break;
                        }
                    }
                    // Every block must be placed exactly once. Any other count means the traces
                    // skipped or repeated a block.
                    if (orderSize != length) {
                        throw new RuntimeException("shouldn't happen");
                    }
                    assembler.order = order;

                    // The blocks are emitted in layout order, each between its start and end
                    // labels. nextLabel is the block placed after the current one, or -1 after the
                    // last block, and decides whether a fall-through works.
                    int position = 0;
                    CodeOutput codeOutput;
                    BlockLabels blockLabels;
                    while (true) {
                        codeOutput = assembler.output;
                        blockLabels = assembler.labels;
                        if (position >= length) {
                            break;
                        }
                        int nextPosition = position + 1;
                        int nextLabel;
                        if (nextPosition == length) {
                            nextLabel = -1;
                        } else {
                            nextLabel = order[nextPosition];
                        }
                        BasicBlock block = graphBlocks.byLabel(order[position]);
                        Label[] starts = (Label[]) blockLabels.starts;
                        int blockLabel = block.label;
                        Label start = starts[blockLabel];
                        ((Emitter) codeOutput.emitter).add(start);
                        Label last = ((Label[]) blockLabels.lasts)[blockLabel];
                        SettingNetworkConfig visitor = assembler.visitor;
                        visitor.block = block;
                        visitor.lastLabel = last;
                        InstructionList instructions = block.instructions;
                        int count = instructions.items.length;
                        for (int i = 0; i < count; i++) {
                            ((Instruction) instructions.get(i)).accept(visitor);
                        }
                        Label end = ((Label[]) blockLabels.ends)[blockLabel];
                        ((Emitter) codeOutput.emitter).add(end);
                        Instruction lastInstruction = instructions.last();
                        int primary = block.primarySuccessor;
                        emit: {
                            // The primary successor is not emitted next: reverse the branch or add a jump
                            if (primary >= 0 && primary != nextLabel) {
                                // A block whose last operation has branchType 4 must have exactly
                                // two successors. If the non-primary one comes next, the jump is
                                // reversed to target the primary, and the other successor is
                                // reached by falling through.
                                if (lastInstruction.operation.branchType == 4) {
                                    IntList successors = block.successors;
                                    if (successors.size != 2) {
                                        throw new UnsupportedOperationException("block doesn't have exactly two successors");
                                    }
                                    int other = successors.get(0);
                                    if (other == primary) {
                                        other = successors.get(1);
                                    }
                                    if (other == nextLabel) {
                                        Label target = ((Label[]) blockLabels.starts)[primary];
                                        Emitter emitter = (Emitter) codeOutput.emitter;
                                        // The end label was appended just above, so the block's
                                        // jump sits second from last. For example, with 10 items
                                        // it is at index 8.
                                        int index = emitter.items.size() - 2;
                                        JumpInstruction jump;
                                        try {
                                            jump = (JumpInstruction) emitter.items.get(index);
                                        } catch (IndexOutOfBoundsException e) {
                                            throw new IllegalArgumentException("too few instructions");
                                        } catch (ClassCastException e) {
                                            throw new IllegalArgumentException("non-reversible instruction");
                                        }
                                        emitter.items.set(index, jump.reverse(target));
                                        break emit;
                                    }
                                }
                                // Otherwise an unconditional GOTO to the primary's start label is
                                // appended, carrying the source position of the block's last
                                // instruction.
                                Opcode opcode = Opcodes.GOTO;
                                OperandList operands = OperandList.EMPTY;
                                Label target = ((Label[]) blockLabels.starts)[primary];
                                Position sourcePosition = lastInstruction.position;
                                JumpInstruction jump = new JumpInstruction(opcode, sourcePosition, operands, target);
                                ((Emitter) codeOutput.emitter).add(jump);
                            }
                        }
                        position = nextPosition;
                    }

                    int[] blockOrder = assembler.order;
                    // The labels are rebuilt against the final block order before the code
                    // attribute is made.
                    BlockLabels orderedLabels = new BlockLabels(graph, blockOrder, blockLabels);
                    // Pending items are appended after all blocks, and pending is set to null, so
                    // a second pass over the same output throws.
                    ArrayList pendingItems = (ArrayList) codeOutput.pending;
                    if (pendingItems == null) {
                        throw new UnsupportedOperationException("already processed");
                    }
                    int pendingCount = pendingItems.size();
                    for (int i = 0; i < pendingCount; i++) {
                        ((Emitter) codeOutput.emitter).add((CodeItem) ((ArrayList) codeOutput.pending).get(i));
                    }
                    codeOutput.pending = null;
                    Emitter emitter = (Emitter) codeOutput.emitter;
                    int registerCount = assembler.registerCount;
                    CodeAttribute code = new CodeAttribute(registerCount, emitter, orderedLabels);
                    MethodRefConstant constant = header.constant;
                    AttributeSet exceptions = AttributeSet.EMPTY;
                    methodInfo = new MethodInfo(constant, flags, code, exceptions);
                } else {
                    MethodRefConstant constant = header.constant;
                    AttributeSet exceptions = AttributeSet.EMPTY;
                    methodInfo = new MethodInfo(constant, flags, null, exceptions);
                }
                // Methods with bit 0x2, 0x8 or 0x10000 set go to the direct list, and every other
                // method goes to the virtual list.
                if ((method.flags & 0x1000a) != 0) {
                    classInfo.body.directMethods.add(methodInfo);
                } else {
                    classInfo.body.virtualMethods.add(methodInfo);
                }
            }
            // Each Slot's index serves as the field flags. Bit 8 makes the field static and
            // records its initial value as a constant, and every other field is an instance field.
            for (Slot field : (Collection<Slot>) fields.values()) {
                FieldRefConstant constant = field.target.constant;
                int flags = field.index;
                FieldInfo fieldInfo = new FieldInfo(constant, flags);
                if ((flags & 8) != 0) {
                    ClassInfo info = classInfo;
                    Constant value = ComponentFactories.toConstant(field.value);
                    ClassBody body = info.body;
                    // Static fields can only be added before the body has sorted them, so
                    // sortedStatics must still be null.
                    if (body.sortedStatics != null) {
                        throw new UnsupportedOperationException("static fields already sorted");
                    }
                    body.staticFields.add(fieldInfo);
                    body.staticValues.put(fieldInfo, value);
                    continue;
                }
                classInfo.body.instanceFields.add(fieldInfo);
            }
        }
        return classInfo;
    }
}
