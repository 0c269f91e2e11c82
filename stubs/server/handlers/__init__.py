"""Handler modules of the stand-in server (see ../server.py); each registers its routes on import."""
