package com.velvilix.stardfile.parser.menum;

import java.io.Serializable;

/**
 * Key/value constant of a fixed list, such as ParWindingNumEnum. Each subclass decides when two
 * constants are equal.
 */
public abstract class Menum<K, V> implements Serializable {

    public K key;
    public V value;

    public Menum(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public abstract boolean equals(Menum<K, V> mEnum);

}
