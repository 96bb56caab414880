/*
 * Stand-in for libfmodL.so (the FMOD audio engine) and libstlport_shared.so (its C++ runtime):
 * the engine is not rebuilt, so these libraries only need to load. The engine's calls live in
 * example.c.
 */
