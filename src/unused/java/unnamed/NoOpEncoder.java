package unnamed;

public final class NoOpEncoder implements ValueEncoder {
    public static final ValueEncoder INSTANCE = new NoOpEncoder();

    @Override
    public final void encode(Object obj, EncoderContext context) {
        // only checks the type; nothing is written
        EmptyPayload payload = (EmptyPayload) obj;
    }
}
