/*
 * On each get call, asks the given transport source for a transport named FIREBASE_ML_SDK, with a
 * "proto" payload encoding and a new ProtoSerializer. Nothing is cached between calls.
 */
package app.data;

import inject.ValueProvider;
import runtime.TransportBackend;
import serializers.ProtoSerializer;
import transport.PayloadEncoding;
import transport.TransportSource;

public final class TransportFactorySupplier implements ValueProvider {
  public final TransportSource transportFactory;

  public TransportFactorySupplier(TransportBackend runtime) {
    this.transportFactory = runtime;
  }

  @Override
  public final Object get() {
    PayloadEncoding proto = new PayloadEncoding("proto");
    ProtoSerializer protoSerializer = new ProtoSerializer();
    return transportFactory.newTransport("FIREBASE_ML_SDK", proto, protoSerializer);
  }
}
