package io

import buffer.MemoryBuffer
import java.io.OutputStream

class SinkOutputStream(
  @JvmField val sink: ByteSink,
) : OutputStream() {
  override fun write(byteArray: ByteArray, offset: Int, byteCount: Int) {
    sink.write(byteArray, offset, byteCount)
  }

  override fun write(b: Int) {
    // toByte keeps only the low 8 bits, so 0x1FF is written as 0xFF.
    val data = ByteArray(1) { b.toByte() }
    write(data, 0, 1)
  }
}

class BufferOutputStream(
  @JvmField val buffer: MemoryBuffer,
) : OutputStream() {
  override fun write(b: Int) {
    buffer.writeByte(b)
  }

  override fun write(data: ByteArray, offset: Int, byteCount: Int) {
    buffer.write(data, offset, byteCount)
  }

  // Bytes go straight into the buffer, so there is nothing to flush.
  override fun flush() {
  }

  // The buffer stays usable after the stream is closed.
  override fun close() {
  }

  /**
   * Shows the buffer's own text followed by the literal ".outputStream()".
   */
  override fun toString(): String = "$buffer.outputStream()"
}
