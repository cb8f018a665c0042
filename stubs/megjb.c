/* Stand-in for the SMS billing SDK's native library libmegjb.so, which CmgameApplication loads.
   The SDK's native code is not part of this project; this library is empty so that the load succeeds. */
