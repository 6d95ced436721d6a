package direction

/** Which way the user dragged a slider page: Left for a positive offset fraction, else Right. */
enum class Direction { Left, Right }
