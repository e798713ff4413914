package inc.brody.moderncleaner.tools.web

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a flag sent as 0/1 (any non-zero number is true) or as true/false; writes 0/1. Used
 * through @JsonAdapter, which is null-safe, so a JSON null stays null.
 */
class BooleanFromIntTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        out.value(if (value == true) 1 else 0)
    }

    override fun read(reader: JsonReader): Boolean =
        if (reader.peek() == JsonToken.BOOLEAN) reader.nextBoolean() else reader.nextInt() != 0
}
