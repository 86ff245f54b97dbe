/*
 * Serializes the log event held in an EncoderHolder to bytes: as sorted-key JSON when encode gets
 * format 0, and through a per-type encoder registry otherwise. Each encode call first stores a
 * fresh EncodingConfiguration in the shared holder and only then builds a LogEvent from that
 * holder, so this order must be kept. The JSON path writes into a StringWriter and returns its
 * UTF-8 bytes. The binary path writes into a ByteArrayOutputStream.
 */
package app.data;

import com.google.firebase.encoders.EncodingException;

import config.AndroidKeyCodes;
import encoding.BaseEncoder;
import encoding.HandlerCallback;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import json.OutputOptions;
import json.PrettyJsonWriter;

public final class BytesEncoder implements DataEncoder {
  /**
   * Shared with the caller, and encode replaces its configuration on every call, so the holder
   * carries the settings of the most recent call.
   */
  public final EncoderHolder encoderConfig;
  public final int mode;

  public EncodingOptions options = new EncodingOptions();

  public BytesEncoder(EncoderHolder encoderConfig, int mode) {
    this.encoderConfig = encoderConfig;
    EncoderChecks.check();
    this.mode = mode;
  }

  /** Encodes the log event as JSON when {@code format} is 0 and in binary form otherwise. */
  @Override
  public final byte[] encode(int format) {
    // format ^ 1 equals 1 only when format is 0: format 0 gives 1 (true), 1 gives 0 (false) and 2
    // gives 3 (false), so prettyPrint is true for format 0 alone.
    options.prettyPrint = 1 == (format ^ 1);
    options.useDefaults = Boolean.FALSE;
    encoderConfig.configuration = new EncodingConfiguration(options);

    try {
      EncoderHolder encoderConfig = this.encoderConfig;
      EncoderChecks.check();
      AndroidKeyCodes keyCodes = AndroidKeyCodes.INSTANCE;
      if (format == 0) {
        LogEvent logEvent = new LogEvent(encoderConfig);
        OutputOptions outputOptions = new OutputOptions();
        keyCodes.configure(outputOptions);
        // Assigned after configure, so keys are always sorted whatever the key-code configuration
        // chose.
        outputOptions.sortKeys = true;
        StringWriter stringWriter = new StringWriter();
        try {
          PrettyJsonWriter prettyJsonWriter =
                  new PrettyJsonWriter(stringWriter, outputOptions.indent, outputOptions.newline,
                                       outputOptions.keyValueSeparator, outputOptions.sortKeys);
          prettyJsonWriter.encode(logEvent);
          prettyJsonWriter.finish();
          prettyJsonWriter.out.flush();
        } catch (IOException ignored) {
        }
        return stringWriter.toString().getBytes("utf-8");
      } else {
        LogEvent logEvent = new LogEvent(encoderConfig);
        EncoderRegistry encoderRegistry = new EncoderRegistry();
        keyCodes.configure(encoderRegistry);
        // The registry maps are copied into new HashMaps, so later changes to the registry do not
        // reach this encoding.
        HashMap objectConfigurations = new HashMap<>(encoderRegistry.objectEncoders);
        HashMap primitiveConfigurations = new HashMap<>(encoderRegistry.valueEncoders);
        FallbackEncoder fallbackConfiguration = encoderRegistry.fallbackEncoder;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
          OutputEncoderContext outputEncoderContext = new OutputEncoderContext(
                  output, objectConfigurations, primitiveConfigurations, fallbackConfiguration);
          BaseEncoder fakePbEventProto1Encoder =
                  (HandlerCallback) objectConfigurations.get(LogEvent.class);
          // If the registry has no entry for LogEvent, encode throws EncodingException and returns
          // no empty output.
          if (fakePbEventProto1Encoder != null) {
            fakePbEventProto1Encoder.encode(logEvent, outputEncoderContext);
          } else {
            throw new EncodingException("No encoder for " + LogEvent.class);
          }
        } catch (IOException ignored) {
        }
        return output.toByteArray();
      }
    } catch (UnsupportedEncodingException e) {
      // getBytes with a charset name declares UnsupportedEncodingException, and here it is
      // rethrown as an unchecked exception with the original as its cause.
      throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
    }
  }
}
