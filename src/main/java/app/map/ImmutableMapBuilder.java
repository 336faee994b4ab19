/*
 * A mutable builder for an immutable map keyed by composition locals with function-state values;
 * build turns the current edits back into an immutable map.
 */
package app.map;

import j$.util.Map$_CC;

import locals.CompositionLocal;
import locals.FunctionState;

import maps.MapBuilderBase;

import ownership.OwnershipToken;

public final class ImmutableMapBuilder extends MapBuilderBase {
    public ImmutableMap builder;

    public ImmutableMapBuilder(ImmutableMap immutableMap) {
        super(immutableMap);
        this.builder = immutableMap;
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of any other type is never present, so lookups with it answer false or null
        // instead of failing on a cast.
        if (obj instanceof CompositionLocal) {
            return super.containsKey((CompositionLocal) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof FunctionState) {
            return super.containsValue((FunctionState) obj);
        }
        return false;
    }

    @Override
    public final ImmutableMap build() {
        ImmutableMap immutableMap;
        // If no edit has replaced the root node since the last build, the same map instance is
        // returned again.
        if (currentNode() == this.builder.getRoot()) {
            immutableMap = this.builder;
        } else {
            // Otherwise a fresh ownership token is set before the current nodes are wrapped in a
            // new map, and that map is cached for the next build.
            setOwnership(new OwnershipToken());
            immutableMap = new ImmutableMap(currentNode(), size());
        }
        this.builder = immutableMap;
        return immutableMap;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof CompositionLocal) {
            return (FunctionState) super.get((CompositionLocal) obj);
        }
        return null;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (obj instanceof CompositionLocal) {
            // The default Map getOrDefault reads through get and containsKey; a key of the wrong
            // type skips this and returns the default untouched.
            return (FunctionState) Map$_CC.$default$getOrDefault(this, (CompositionLocal) obj, (FunctionState) obj2);
        }
        return obj2;
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof CompositionLocal) {
            return (FunctionState) super.remove((CompositionLocal) obj);
        }
        return null;
    }
}
