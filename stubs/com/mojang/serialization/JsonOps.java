// Stand-in for DataFixerUpper's JsonOps (outside library): codecs here read Gson's JSON tree.
package com.mojang.serialization;

public enum JsonOps { INSTANCE }
